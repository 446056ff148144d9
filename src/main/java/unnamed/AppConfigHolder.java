package unnamed;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker2;
import com.test.rommatch.util.RomMatchManager;

/**
 * Holds the app-wide call config and finds the app's service provider.
 */
public final class AppConfigHolder {
    private static final AppConfigHolder INSTANCE = new AppConfigHolder();

    private final AppConfig config = new AppConfig();

    private final WxHelper wxHelper = new WxHelper();

    private AppConfigHolder() {
    }

    public static AppConfigHolder get() {
        return INSTANCE;
    }

    public static AppConfigHolder getInstance() {
        return INSTANCE;
    }

    /** The ROM's lock-screen display permission (the rommatch code 32). */
    public LockScreenPermission getLockScreenPermission() {
        return LockScreenPermission.INSTANCE;
    }

    /** Shares to WeChat. */
    public WxHelper getWxHelper() {
        return wxHelper;
    }

    public AppConfig getConfig() {
        return config;
    }

    public AppServiceProvider provider() {
        return ARouter.getInstance().navigation(AppServiceProvider.class);
    }

    public static final class LockScreenPermission {
        static final LockScreenPermission INSTANCE = new LockScreenPermission();

        public boolean isGranted(Context context) {
            return PermissionChecker2.checkPermissionState(context, 32, 2) == PermissionChecker2.STATE_GRANTED;
        }

        public void request(Activity activity) {
            RomMatchManager.getInstance().openActivityPermission(activity, 1001, 32);
        }
    }
}
