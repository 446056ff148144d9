package unnamed;

/**
 * The ad configuration that requests carry.
 */
public final class AdConfig {
    private static String config = "";

    private AdConfig() {
    }

    public static String getConfig() {
        return config;
    }
}
