package unnamed;

import android.content.Context;

/**
 * The ad statistics reporter's status store; the reporter makes it and reads nothing from it yet.
 */
public class AdStatusCache {

    private final Context context;

    public AdStatusCache(Context context) {
        this.context = context;
    }
}
