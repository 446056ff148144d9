package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A fetcher that loads data of type <T> from local Uris.
 *
 * @param <T> The type of data that will be loaded.
 */
public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
    private final ContentResolver resolver;
    private final Uri uri;
    private T data;

    public LocalUriFetcher(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    /**
     * Should open and return data of type <T> from the given Uri.
     *
     * @param uri      The Uri to open.
     * @param resolver The ContentResolver to use to open the Uri.
     */
    protected abstract T openData(Uri uri, ContentResolver resolver) throws FileNotFoundException;

    /**
     * Should close or otherwise clean up the data opened with {@link #openData(Uri,
     * ContentResolver)}.
     */
    protected abstract void close(T data) throws IOException;

    @Override
    @NonNull
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super T> callback) {
        T result;
        try {
            result = openData(uri, resolver);
        } catch (FileNotFoundException e) {
            Log.isLoggable("LocalUriFetcher", Log.DEBUG);
            callback.onLoadFailed(e);
            return;
        }

        data = result;
        callback.onDataReady(result);
    }

    @Override
    public void cleanup() {
        if (data != null) {
            try {
                close(data);
            } catch (IOException e) {
                // Ignored.
            }
        }
    }

    @Override
    public void cancel() {
        // Do nothing.
    }


}
