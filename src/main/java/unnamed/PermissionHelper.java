package unnamed;

import android.content.Context;

public final class PermissionHelper {
    private PermissionHelper() {
    }

    /** Checks a special permission of this app. */
    public interface Checker {
        boolean hasOverlayPermission(Context context);
    }
}
