package unnamed;

/**
 * Keeps the hot-word page's content config. Nothing hands it one (README), so the
 * page shows no feed until something does.
 */
public final class ContentConfigProvider {
    private static final ContentConfigProvider INSTANCE = new ContentConfigProvider();
    private volatile ContentConfig config;

    public static ContentConfigProvider getInstance() {
        return INSTANCE;
    }

    public ContentConfig getConfig() {
        return config;
    }

    public void setConfig(ContentConfig config) {
        this.config = config;
    }
}
