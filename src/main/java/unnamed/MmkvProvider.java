package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.WindowManager;

/**
 * Window values of the incoming-call overlay.
 */
public final class MmkvProvider {
    private MmkvProvider() {
    }

    /** The window type that may draw over other apps on this Android. */
    @SuppressWarnings("deprecation")
    public static int getOverlayWindowType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
    }

    /** The system navigation bar's height in pixels, 0 when there is none. */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
    /** Whether the config turns off collecting the SIM state; no config does. */
    public static boolean isSimCollectionDisabled() {
        return false;
    }

    /** Whether the config turns off collecting the installed packages; no config does. */
    public static boolean isPkgCollectionDisabled() {
        return false;
    }

    static final String FORCE_DENIED_KEY = "force_denied";

    /** Remembers that the user refused a runtime permission for good. */
    public static void markForceDenied(Object callback) {
        MmkvStore.INSTANCE.putBoolean(FORCE_DENIED_KEY, true);
    }
}
