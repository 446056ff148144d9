package unnamed;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

/**
 * The last package list from the server, kept for the next start.
 */
public final class BlackPkgCache {
    private static final String FILE = "black_pkg";
    private static final String KEY = "list";

    private BlackPkgCache() {
    }

    public static String load() {
        return new SharePrefenceUtils(Utils.getApp(), FILE).getString(KEY, null);
    }

    public static void save(String json) {
        new SharePrefenceUtils(Utils.getApp(), FILE).putString(KEY, json);
    }
}
