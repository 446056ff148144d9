/*
 * Obtains a device fingerprint string from the FMAgent SDK and gives it to callers, either at once
 * or once it arrives. initFingerprint starts two independent sources: an SDK callback (source 0)
 * and a worker-thread call to FMAgent.onEvent after init (source 1). Each source stores its value
 * in firstResult or secondResult and passes it to deliverResult. requestFingerprint answers from
 * those cached pairs, then from a value FingerprintPrefs saved within the last seven days, and
 * otherwise queues the callback until deliverResult or a timeout flushes the queue. All these
 * paths share the resultDelivered flag and the pendingCallbacks list, and startTime anchors every
 * cost they report.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.TDOption;
import cn.tongdun.android.shell.inter.FMCallback;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.controller.BlackPkgNetController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceFingerprintCache {
    /**
     * Callbacks waiting for a fingerprint; the copy-on-write list lets the SDK callback thread,
     * the worker thread and the timeout task iterate it while another thread adds to it.
     */
    private static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Set when queued callers are served or a caller is answered at once, so only one flush serves
     * the queue; requestFingerprint resets it on each call.
     */
    private static final AtomicBoolean resultDelivered = new AtomicBoolean(false);
    /**
     * Value from the SDK callback, paired with source id 0; currentResult prefers it over
     * secondResult.
     */
    public static Pair<String, Integer> firstResult;
    /**
     * Value returned directly by FMAgent.onEvent on the worker thread, paired with source id 1.
     */
    public static Pair<String, Integer> secondResult;

    /**
     * Reset by initFingerprint; every recorded cost is measured from here, so calls made before
     * init measure from class loading.
     */
    public static long startTime = SystemClock.elapsedRealtime();
    public static final String tag = StringDecoder.decode("");
    public static void initFingerprint(final Context context) {
        StringDecoder.decode("");
        startTime = SystemClock.elapsedRealtime();

        TDOption tdOption = new FMAgent.Builder().production(true)
                .disableSensor()
                .callback(new FMCallback() {
                    @Override
                    public void onEvent(String result) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // Stored even when empty; currentResult tests the pair, not its text, so
                        // an empty value here is still returned as the current result.
                        firstResult = new Pair<>(result, 0);
                        deliverResult(result, 0, startTime);
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("");
                        }
                        // Only non-empty values are persisted on this path, so it never saves an
                        // empty fingerprint for the seven-day fallback.
                        if (!TextUtils.isEmpty(result)){
                            FingerprintPrefs.saveFingerprint(result);
                        }
                        // The package upload runs on every callback, including when the result is
                        // empty.
                        new BlackPkgNetController(context).uploadPackage(result,null,null);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("");
                        }
                    }
                })
                .build();
        // FMAgent.init has to run before FMAgent.onEvent, so both run in order on the worker
        // thread, off the caller's thread.
        ThreadUtils.runInGlobalWorkThread(() -> {
            //初始化同盾画像
            FMAgent.init(context, tdOption);
            String result = FMAgent.onEvent(context);
            StringDecoder.decode("");
            secondResult = new Pair<>(result, 1);
            deliverResult(result, 1, startTime);
        });
        StringDecoder.decode("");
    }

    /**
     * source is 0 for the callback path and 1 for the worker path; startTime is passed in so the
     * cost is measured from the init that produced the value.
     */
    private static void deliverResult(String result, int source, long startTime) {
        if (!TextUtils.isEmpty(result)) {
            // Only the first non-empty result after a reset flushes the queue, and only if someone
            // is waiting; a later result skips the flush but still reaches reportEvent below.
            if (pendingCallbacks.size() > 0 && !resultDelivered.get()) {
                resultDelivered.set(true);
                for (ResultCallback pendingCallback : pendingCallbacks) {
                    pendingCallback.onResult(result);
                }
                // Cleared after the loop so the timeout task finds an empty list and does not
                // serve these callbacks again.
                pendingCallbacks.clear();
                long loadCost = SystemClock.elapsedRealtime() - startTime;
                // false with -1 marks a delivery to waiting callers, unlike the true-and-source
                // calls made from currentResult.
                AdLoadStats.recordCost(false, -1, loadCost);
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            AdConfigRequest adConfigRequest = new AdConfigRequest(AdSdkManager.getApplication());
            adConfigRequest.reportEvent(result, source);
        }
        // The timing event is tracked for every result, empty ones included, carrying the cost and
        // the source id.
        long loadCost = SystemClock.elapsedRealtime() - startTime;
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), loadCost);
            params.put(StringDecoder.decode(""), source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdSdkManager.trackEvent(StringDecoder.decode(""), params);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("");
        }
    
    }
    /**
     * Returns the callback value if present, else the worker value, else an empty string,
     * recording elapsed time with the pair's source id on each hit. Because it tests the pair
     * rather than its text, an empty firstResult hides a non-empty secondResult.
     */
    private static String currentResult() {
        if (firstResult != null) {
            long loadCost = SystemClock.elapsedRealtime() - startTime;
            AdLoadStats.recordCost(true, firstResult.second, loadCost);
            String first = firstResult.first;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("");
            }
            return first;
        }
        if (secondResult != null) {
            long loadCost = SystemClock.elapsedRealtime() - startTime;
            AdLoadStats.recordCost(true, secondResult.second, loadCost);
            String first = secondResult.first;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("");
            }
            return first;
        }
        int i = 0;
        while (i < 10) {

            i++;
        }
        return "";

    }

    /**
     * Resetting resultDelivered first allows one more flush for this request, even if earlier
     * requests were already served.
     */
    public static void requestFingerprint(ResultCallback callback) {
        String message = StringDecoder.decode("") + callback;
        resultDelivered.set(false);
        String result = currentResult();
        if (TextUtils.isEmpty(result)) {
            long lastTime = FingerprintPrefs.getSaveTime();
            // fall back to the stored fingerprint if it was saved within the last week
            if (System.currentTimeMillis() - lastTime <  7*24*60* 60*1000) {
                result = FingerprintPrefs.getFingerprint();
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
            }
        }
        // A timeout of 0 means answer at once, even with an empty result.
        long timeout = FingerprintPrefs.getTimeoutMillis();
        StringDecoder.decode("");
        // Example: with no cached or stored value and a timeout of 3000 ms, the callback is queued
        // and served about three seconds later, or sooner if a non-empty result arrives.
        if (!TextUtils.isEmpty(result) || timeout == 0) {
            resultDelivered.set(true);
            callback.onResult(result);
            AdLoadStats.recordCost(false, -1, SystemClock.elapsedRealtime() - startTime);
            StringDecoder.decode("");
        } else {
            pendingCallbacks.add(callback);
            //增加超时逻辑
            ThreadUtils.runInGlobalWorkThreadDelay(() -> {
                // Runs only if nothing served the queue during the wait; a non-empty deliverResult
                // in between sets the flag and clears the list.
                if (!resultDelivered.get() && pendingCallbacks.size() >= 1) {
                    resultDelivered.set(true);
                    // Rereads the caches at timeout time; the stored seven-day fallback is not
                    // consulted here, so the value passed on may be empty.
                    String finalResult = currentResult();
                    for (ResultCallback pendingCallback : pendingCallbacks) {
                        pendingCallback.onResult(finalResult);
                    }
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    int deliverSize = pendingCallbacks.size();
                    pendingCallbacks.clear();
                    long costTime = SystemClock.elapsedRealtime() - startTime;
                    AdLoadStats.recordCost(false, -1, costTime);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("");
                    }
                } else if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("");
                }
            },timeout);
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("");
        }
    }


    public interface ResultCallback {
        void onResult(String result);
    }
}
