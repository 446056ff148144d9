package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The app's constants for the SDKs it starts (analytics, crash reports, Umeng).
 */
public interface ConfigService extends IProvider {
    String getAppKey();

    String getMessageSecret();

    String getBuglyAppId();

    String getDebugServerUrl();

    String getReleaseServerUrl();

    String getAppIdentifier();

    String getOauthId();

    void updateBucket(String key, String value);

    void refresh();
}
