/*
 * Read-only contract, looked up as an ARouter provider, through which the app supplies its IDs,
 * device details and ad settings such as net mode, splash timeout, cache size and duration, and
 * bidding mode.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AppConfigProvider extends IProvider {

    String getAppId();

    String getAppKey();

    String getSecret();

    String getUserId();

    String getChannel();

    String getVersionName();


    String getPrdId();

    String getDeviceId();

    String getOaid();

    String getChannelId();

    String getUserAgent();


    String getSerialNumber();

    String getMacAddress();

    String getAndroidId();

    String getPackageName();

    boolean isDisableAndroidId();

    int getNetMode();

    String getSdkKey();

    int getSplashTimeout();

    int getCacheSize();

    int getCacheDuration();

    int getBiddingMode();

}
