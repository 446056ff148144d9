package unnamed;

import com.xm.ark.base.common.ad.SceneAdPath;

/** Keys for what the SDK keeps per ad position and entrance. */
public final class AdCacheUtil {
    private AdCacheUtil() {
    }

    /** The key of an ad position seen from one entrance and source page. */
    public static String buildAdPathKey(String positionId, SceneAdPath path) {
        return positionId + "_" + path.getActivityEntrance() + "_" + path.getActivitySource();
    }
}
