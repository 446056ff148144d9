/*
 * Forwards content changes with a non-null URI to the listener given to setChangeListener, which
 * must be a ContentChangeHandler because onChange casts it to one.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class ContentChangeObserver extends ContentObserver {

    private ChangeListener changeListener;

    public ContentChangeObserver(Handler handler) {
        super(handler);
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
        if (Math.floorDiv(12,10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        if (changeListener != null) {
            if (uri != null) {
                ((ContentChangeHandler) changeListener).onContentChanged(selfChange, uri);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Declares no methods; delivery goes through the ContentChangeHandler cast in onChange.
     */
    interface ChangeListener {
    }
}
