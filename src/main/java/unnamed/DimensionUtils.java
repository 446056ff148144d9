package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Dimensions given as text, in dp, turned into pixels.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static float toPx(String dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(dp.trim()),
                Resources.getSystem().getDisplayMetrics());
    }
}
