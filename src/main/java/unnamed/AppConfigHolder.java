package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Holds the app-wide call config and finds the app's service provider.
 */
public final class AppConfigHolder {
    private static final AppConfigHolder INSTANCE = new AppConfigHolder();

    private final AppConfig config = new AppConfig();

    private AppConfigHolder() {
    }

    public static AppConfigHolder get() {
        return INSTANCE;
    }

    public AppConfig getConfig() {
        return config;
    }

    public AppServiceProvider provider() {
        return ARouter.getInstance().navigation(AppServiceProvider.class);
    }
}
