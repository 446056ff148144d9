/*
 * Supplies a device id from the SmAntiFraud SDK, kept in memory and persisted through AdLoadStats
 * preferences. The constructor loads the persisted id, so an id from an earlier run is returned
 * before the SDK answers. init configures and creates the SDK and registers a server-id callback
 * that stores any valid, changed id. getDeviceId returns the cached value at once and, once init
 * has run and two seconds have passed, starts a background fetch when none is marked as running.
 * It keeps doing so until a valid id arrives.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import java.util.HashSet;

/**
 * 设备指纹（SmAntiFraud）请求器类
 */

public class DeviceIdProvider {

    /**
     * 是否初始化过开关，false 代表没初始化过，不可调用 {@link SmAntiFraud#getDeviceId()}
     * <p>
     * 调用一次初始化后，false 变为 true
     */
    private boolean initiated = false;

    /**
     * 获取deviceId是否繁忙中
     */
    private volatile boolean fetching = false;

    /**
     * 已经拿到有效的deviceId
     */
    private volatile boolean hasValidId = false;

    /**
     * 初始化时间，用于判断初始化后 2s 内不发起请求
     */
    private long lastRequestTime;

    private static final String organization = StringDecoder.decode("");

    private static final String publicKey = StringDecoder.decode("");

    /**
     * Preference key under which getDeviceId persists a newly fetched id.
     */
    private static final String deviceIdKey = StringDecoder.decode("");

    /**
     * Holds the last valid id, or an empty string when none is known.
     */
    private volatile String cachedDeviceId = "";

    /**
     * Valid means non-empty and not starting with a fixed prefix.
     */
    private boolean isValidDeviceId(String deviceId) {
        return !(TextUtils.isEmpty(deviceId) || deviceId.startsWith(StringDecoder.decode("")));
    }

    public DeviceIdProvider() {
        // Defaults to an empty string when nothing was persisted.
        cachedDeviceId = AdLoadStats.getPrefs(StringDecoder.decode("")).getString(StringDecoder.decode(""), "");
    }

    private static volatile DeviceIdProvider instance;

    public static DeviceIdProvider getInstance() {
        if (null == instance) {
            synchronized (DeviceIdProvider.class) {
                if (null == instance) {
                    instance = new DeviceIdProvider();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化 SmAntiFraud SDK，并注册服务端设备 id 回调。
     *
     * @param context 上下文
     * @param appId   应用 id，为空时不初始化
     */
    public void init(Context context, String appId) {
        // Without an appId, initiated stays false, so getDeviceId never fetches and only returns
        // the persisted id.
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
        option.setOrganization(organization);
        option.setAppId(appId);
        option.setPublicKey(publicKey);
        // 初始化sdk
        HashSet<String> notCollect = new HashSet<>();
        // These entries go to setNotCollect, which excludes them from the SDK's collection.
        notCollect.add(StringDecoder.decode(""));
        notCollect.add(StringDecoder.decode(""));
        option.setNotCollect(notCollect);
        SmAntiFraud.create(context, option);
        // Updates the cache only for a valid id that differs from the current one, which avoids
        // redundant preference writes.
        SmAntiFraud.registerServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
            @Override
            public void onSuccess(String s) {
                // 这里判断 id 是否有效
                if (isValidDeviceId(s)) {
                    // 只有新旧id有区别，才刷新缓存
                    if (!s.equals(cachedDeviceId)) {
                        cachedDeviceId = s;
                        // 缓存到本地
                        AdLoadStats.getPrefs(StringDecoder.decode("")).putString(StringDecoder.decode(""), s);
                    }
                }
            }

            @Override
            public void onError(int i) {
            }
        });
        // Starts the two-second window; initiated is set last, after the SDK has been created.
        lastRequestTime = SystemClock.elapsedRealtime();
        initiated = true;
    }

    /**
     * 获取 deviceId
     * <p>
     * 返回缓存的 id；尚未拿到有效 id 时，异步向 SDK 请求，拿到有效 id 后刷新缓存
     *
     * @return deviceId 可能为空
     */
    public String getDeviceId() {
        // 初始化后 2 s 内不请求
        if (initiated && SystemClock.elapsedRealtime() - lastRequestTime >= 2000) {
            // Example: init at t = 0, a call at 1.5 s returns the cache without fetching, and a
            // call at 2.0 s starts a fetch; after one valid result, hasValidId stops all further
            // fetches.
            if (!fetching) {
                if (!hasValidId) {
                    fetching = true;
                    CommonCachedExecutors.runInThread(() -> {
                        //请求deviceId before, 需要先调用init.
                        String newDeviceId = SmAntiFraud.getDeviceId();
                        boolean isValidId = isValidDeviceId(newDeviceId);
                        if (isValidId) {
                            hasValidId = true;
                        }
                        // 不相等时才去通知复写对应缓存，注意到只有 id 可用时才刷新
                        if (isValidId && !newDeviceId.equals(cachedDeviceId)) {
                            cachedDeviceId = newDeviceId;
                            AdLoadStats.getPrefs(StringDecoder.decode("")).putString(deviceIdKey, newDeviceId);
                        }
                        // Cleared whether or not the id was valid, so an invalid result is retried
                        // on the next call.
                        fetching = false;
                    });
                }
            }
        }
        // The background result is not awaited, so a fetched id shows up only on a later call.
        return cachedDeviceId;
    }

}
