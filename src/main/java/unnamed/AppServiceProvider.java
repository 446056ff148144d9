package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The app's service, found through ARouter by its type.
 */
public interface AppServiceProvider extends IProvider {
    boolean isDebug();

    String getAppName();

    /** Whether the splash ad may show when the app comes back from the background. */
    void setLifecycleEnabled(boolean enabled);

    void preloadAds(android.app.Activity activity);

    /** Whether the phone's own ringtone still sounds: off once a video ringtone plays instead. */
    void setSystemRingtoneEnabled(boolean enabled);
}
