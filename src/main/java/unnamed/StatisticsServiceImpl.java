/*
 * Provides device and app identifiers (IMEI, OAID, MAC address, serial number, model, app version)
 * as an ARouter service at the given path. Each getter reads the AppConfig singleton on every call
 * and keeps nothing. getCachedValue passes AppConfig's cache value to CacheReader: on success it
 * returns the reader's second field, otherwise the raw cache value with a hyphen added. init is
 * empty, so the service needs no setup before use.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.bucket.AppConfig;

/**
 * Callers find this implementation through ARouter by this path string, so changing it breaks
 * every lookup that uses it.
 */
@Route(path = "/toolstatistics/statistics")
public class StatisticsServiceImpl implements StatisticsService {
    @Override
    public String getImei() {
        // Reading the singleton on each call means later changes to AppConfig are seen right away.
        String imei = AppConfig.getInstance().getImei();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return imei;
    }

    @Override
    public String getOaid() {
        String oaId = AppConfig.getInstance().getOaid();
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return oaId;
    }

    @Override
    public String getCachedValue() {

        // CacheReader.read runs again on the same cache value wherever its result is needed; first
        // reports whether the read succeeded.
        boolean isReadCacheSuccess = CacheReader.read(AppConfig.getInstance().getCacheValue()).getFirst();

        String globalCache = AppConfig.getInstance().getCacheValue();
        String defaultVal = CacheReader.read(AppConfig.getInstance().getCacheValue()).getSecond();

        String cacheValue;

        if (isReadCacheSuccess) {
            // On success the reader's second field is returned, not the raw cache value.
            cacheValue = CacheReader.read(AppConfig.getInstance().getCacheValue()).getSecond();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            String scachKey = AppConfig.getInstance().getCacheValue();
            String cache = AppConfig.getInstance().getCacheValue();

            // Example: a cache value "abc" that cannot be read gives "abc-"; a null value gives
            // "null-" through string concatenation.
            cacheValue = AppConfig.getInstance().getCacheValue() + "-";
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        return cacheValue;
    }

    /**
     * 获取mac地址
     *
     * @return mac
     */
    @Override
    public String getMacAddress() {
        String s = AppConfig.getInstance().getMacAddress();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * 获取serial number
     *
     * @return serial number
     */
    @Override
    public String getSerialNumber() {
        String serialNumber = AppConfig.getInstance().getSerialNumber();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return serialNumber;
    }

    /**
     * 获取手机型号
     *
     * @return model
     */
    @Override
    public String getModel() {
        String model = AppConfig.getInstance().getModel();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return model;
    }

    /**
     * 获取版本名称
     *
     * @return 版本名称
     */
    @Override
    public String getAppVersion() {
        String appVersionName = AppConfig.getInstance().getAppVersion();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return appVersionName;
    }

    @Override
    public void init(Context context) {

    }


}
