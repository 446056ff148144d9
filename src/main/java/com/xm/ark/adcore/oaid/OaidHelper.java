/*
 * Obtains the device OAID, caches it in shared preferences and passes it to AdSdkManager and
 * ActivateHelper. getOaid picks one of three paths. With a cached value it delivers that value at
 * once and starts a silent refresh. After a recorded network error it signals ActivateHelper state
 * 4 and refreshes silently. Otherwise it starts a tracked fetch, guarded by the static
 * requestStartTime. fetchOaid uses ShuzilmClient when the scene params carry an app key for it,
 * and MiitHelper otherwise. Tracked results go through reportResult, which sends one analytics
 * event guarded by a persisted flag, and then through saveOaid on success.
 */
package com.xm.ark.adcore.oaid;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.MiitHelper;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.deviceActivate.ActivateHelper;
import com.xm.ark.sensorsdata.SensorsDataAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidHelper {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile OaidHelper instance;
    /**
     * Static start time of the tracked fetch, where -1 means none is pending; reportResult
     * measures from it and resets it.
     */
    static long requestStartTime = -1;
    String oaid;
    SharePrefenceUtils prefs;
    /**
     * Restored from preferences in the constructor and set by reportResult; while true, no further
     * analytics event is sent.
     */
    private boolean reported;
    private boolean networkError;
    /**
     * Set once a silent refresh starts; later calls on this instance do not start another.
     */
    private boolean requesting = false;

    public OaidHelper(Context context) {
        prefs = new SharePrefenceUtils(context,
                StringDecoder.decode(""));
        oaid = prefs.getString(
                StringDecoder.decode(""));
        reported = prefs.getBoolean(
                StringDecoder.decode(""), false);
        networkError = prefs.getBoolean(
                StringDecoder.decode(""), false);
    }

    /**
     * Only the context of the first call is used to build the shared instance.
     */
    public static OaidHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (OaidHelper.class) {
                if (instance == null) {
                    instance = new OaidHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * @param completeCallback 获取到oaid后执行；请求进行中时重复调用会被忽略
     */
    public void getOaid(Context context, final Runnable completeCallback) {
        // Cached path: the callback runs synchronously before the background refresh begins, so
        // callers get the stored value even if the refresh later changes it.
        if (!TextUtils.isEmpty(oaid)) {
            saveOaid(oaid, completeCallback);
            startRequest(context);
        } else if (networkError) {
            ActivateHelper.getInstance().onAppStateChanged(4);
            startRequest(context);
        } else {
            // A second caller arriving while a tracked fetch is pending is dropped, so its
            // callback is never run.
            if (requestStartTime != -1) {
                //正在请求
                return;
            }
            requestStartTime = SystemClock.elapsedRealtime();
            fetchOaid(context, false, completeCallback);
        }
    }

    private void startRequest(Context context) {
        if (requesting) {
            //正在请求
            return;
        }
        requesting = true;
        fetchOaid(context, true, null);
    }

    /**
     * With silent set, results only update the cache and AdSdkManager, with no report, callback or
     * state change. Otherwise errors are reported and signal state 4, and success is reported as
     * code 200 and then saved.
     */
    private void fetchOaid(final Context context, final boolean silent, final Runnable completeCallback) {
        SceneAdParams ad = AdSdkManager.getSceneAdParams();
        if (ad != null && !TextUtils.isEmpty(ad.getShuMengAppKey())) {
            new ShuzilmClient(new ShuzilmClient.Callback() {
                @Override
                public void onResult(int errorCode) {
                    if (!silent) {
                        reportResult(context, errorCode, "");
                        ActivateHelper.getInstance().onAppStateChanged(4);
                    }
                }

                @Override
                public void onOaid(String oaid) {
                    if (silent) {
                        AdSdkManager.updateOaid(oaid);
                        OaidHelper.this.oaid = oaid;
                        prefs.putString(StringDecoder.decode(""), oaid);
                    } else {
                        reportResult(context, 200, oaid);
                        saveOaid(oaid, completeCallback);
                    }
                }
            }).requestIds(context, ad.getShuMengAppKey());

        } else {
            // A null manufacturer falls back to a decoded default; otherwise it is trimmed so the
            // case-insensitive comparison below ignores surrounding spaces.
            String manufacture = android.os.Build.MANUFACTURER;
            if (manufacture == null) {
                manufacture =
                        StringDecoder.decode("");
            } else {
                manufacture = manufacture.trim();
            }
            if (StringDecoder.decode("")
                    .equalsIgnoreCase(manufacture)
                    || StringDecoder.decode("")
                    .equalsIgnoreCase(manufacture)) {
                if (!silent) {
                    // For the two excluded manufacturers, no identifier query is made and code
                    // 1008611 is reported instead.
                    reportResult(context, 1008611, "");
                    ActivateHelper.getInstance().onAppStateChanged(4);
                }
                return;
            }
            MiitHelper helper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                @Override
                public void OnError(int errorType) {
                    if (!silent) {
                        reportResult(context, errorType, "");
                        ActivateHelper.getInstance().onAppStateChanged(4);
                    }
                }

                @Override
                public void OnOAIDAvalid(@NonNull String oaid) {
                    if (silent) {
                        //如果是静默请求，就不触发回调，也不统计
                        AdSdkManager.updateOaid(oaid);
                        OaidHelper.this.oaid = oaid;
                        prefs.putString(StringDecoder.decode(""), oaid);
                    } else {
                        reportResult(context, 200, oaid);
                        saveOaid(oaid, completeCallback);
                    }
                }
            });
            helper.getDeviceIds(context);
        }
    }

    /**
     * time is the elapsed time since the tracked fetch began; for example, a start at 10000 ms and
     * an end at 10450 ms gives 450. Resetting requestStartTime before the reported check lets a
     * later getOaid start a new fetch even after the event has already been sent.
     */
    final void reportResult(Context context, int errorCode, String oaid) {
        final long endTime = SystemClock.elapsedRealtime();
        long time = endTime - requestStartTime;
        requestStartTime = -1;
        if (reported) {
            //已经统计过了
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), time);
            // The success flag is true only for code 200; every other code adds a reason string
            // instead of the OAID.
            params.put(StringDecoder.decode(""), (errorCode == 200));
            if (errorCode == 200) {
                params.put(StringDecoder.decode(""), oaid);
            } else {
                // Codes that match no case keep this default reason, for example the -1 that
                // ShuzilmClient passes for an empty or rejected message.
                String reason = StringDecoder.decode("");
                switch (errorCode) {
                    case 500://请求超时
                        reason = StringDecoder.decode("");
                        break;
                    case 1008611:
                        reason = StringDecoder.decode("");
                        break;
                    case 1008612:
                        reason = StringDecoder.decode("");
                        break;
                    case 1008613:
                        reason = StringDecoder.decode("");
                        break;
                    case 1008615:
                        reason =
                                StringDecoder.decode("");
                        break;
                }
                params.put(StringDecoder.decode(""), reason);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAgent.getInstance()
                .track(StringDecoder.decode("")
                        , params);
        // The flag is persisted as well as kept in the field, so the constructor restores it for
        // later instances.
        prefs.putBoolean(StringDecoder.decode(""), true);

        reported = true;

        //网络异常不再继续请求
        if (errorCode == 500 && Machine.isNetworkOK(context)) {
            networkError = true;
            prefs.putBoolean(StringDecoder.decode(""), true);
        }
    }

    /**
     * The callback runs before the value is persisted and state 3 is signalled, so a callback that
     * throws would skip both.
     */
    final void saveOaid(String oaid, Runnable completeCallback) {
        AdSdkManager.updateOaid(oaid);

        if (completeCallback != null) {
            completeCallback.run();
        }
        prefs.putString(StringDecoder.decode(""), oaid);
        ActivateHelper.getInstance().onAppStateChanged(3);
    }
}
