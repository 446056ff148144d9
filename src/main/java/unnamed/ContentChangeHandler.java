package unnamed;

import android.net.Uri;

/** Told by {@link ContentChangeObserver} when the content at a uri changes. */
public interface ContentChangeHandler extends ContentChangeObserver.ChangeListener {
    void onContentChanged(boolean selfChange, Uri uri);
}
