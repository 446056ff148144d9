package unnamed;

import android.util.Log;

/**
 * Takes what one post-load handler of the dispatcher worked out (a count, an eCPM, a revenue) and logs it.
 */
public final class LoadCallback implements AdLoadListener.ResultCallback {
    private final AdLoaderDispatcher dispatcher;
    private final AdLoadListener handler;

    public LoadCallback(AdLoaderDispatcher dispatcher, AdLoadListener handler) {
        this.dispatcher = dispatcher;
        this.handler = handler;
    }

    @Override
    public void onResult(String result) {
        Log.d("AdLoaderDispatcher", handler.getPendingCount() + " " + result);
    }
}
