package callshow.common.util;

import com.quavafen.callmodule.R;

/**
 * Shared pieces of the call-show screens.
 */
public final class CallShowUtils {
    private CallShowUtils() {
    }

    /** The image shown while a theme image loads. */
    public static int getPlaceholder() {
        return R.drawable.call_show_bg_default;
    }
}
