package unnamed;

/**
 * The last package list from the server, kept for the next start.
 */
public final class BlackPkgCache {
    private static final String FILE = "black_pkg";
    private static final String KEY = "list";

    private BlackPkgCache() {
    }

    public static String load() {
        return AdLoadStats.getPrefs(FILE).getString(KEY, null);
    }

    public static void save(String json) {
        AdLoadStats.getPrefs(FILE).putString(KEY, json);
    }
}
