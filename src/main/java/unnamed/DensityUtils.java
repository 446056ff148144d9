/*
 * Converts between dp and pixels using the display density from Resources.getSystem().
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils {

    public static int dpToPx(float dp) {
        final float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results to nearest: 10dp at density 2.75
        // gives 27.5, then 28.
        return (int) (dp * density + 0.5f);
    }

    public static float pxToDp(int px) {
        final float density = Resources.getSystem().getDisplayMetrics().density;
        return px / density;
    }
}
