/*
 * Decides and stores whether this device came from a natural or a paid channel, using cached
 * preferences and two server requests. On construction the helper restores the last saved result.
 * requestAttribution queues PrejudgeNatureListener callbacks and, depending on agreement, login
 * and visibility, runs either the prejudge request or the device-activate request. Both paths end
 * in onPrejudgeComplete, which answers every queued listener once. Separately, requestActivate
 * performs at most one activation per day and answers a single DelegateHolder through
 * onDeviceActivated. onLoginResult and onAppStateChanged restart requests that were deferred, and
 * boolean in-flight flags stop the same request being sent twice.
 */
package com.xm.ark.deviceActivate;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdSourceManager;
import com.xm.ark.adcore.core.DeviceStatusManager;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.controller.DeviceActivateNetController;
import com.xm.ark.deviceActivate.controller.DevicePrejudgeNetController;
import com.xm.ark.statistics.AdStatsReporter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLoadStats;
import unnamed.DelegateHolder;
import unnamed.DeviceFingerprintCache;
import unnamed.ErrorFormatter;
import unnamed.NatureJudger;
import unnamed.FingerprintPrefs;

/**
 * Process-wide singleton reached through getInstance; all of its state lives in instance fields,
 * so every caller shares one set of flags and queues.
 */
public class ActivateHelper {
    /** The activation request's answer, handed on with the helper that asked. */
    static final class AttributionCallback {
        final ActivateHelper activateHelper;

        AttributionCallback(ActivateHelper activateHelper) {
            this.activateHelper = activateHelper;
        }
    }

    /** The daily activation's answer, handed on with the helper that asked. */
    static final class NatureChannelCallback {
        final ActivateHelper activateHelper;

        NatureChannelCallback(ActivateHelper activateHelper) {
            this.activateHelper = activateHelper;
        }
    }

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile ActivateHelper instance;
    private SharePrefenceUtils prefs;

    /**
     * Set to true only on the first visible state in onAppStateChanged and never cleared here;
     * both request flows wait for it.
     */
    private boolean isAppVisible;
    /**
     * Set by onDeviceActivated and cleared by requestActivate on a new day, so
     * requestAttributionData returns the cached bean only for the day of activation.
     */
    private boolean activated;
    /**
     * Compared with the current time through isSameDay to allow one daily activation.
     */
    private long lastActivateTime;
    private boolean loggedIn;
    /**
     * Starts from a runtime permission check and is later forced true by onAppStateChanged states
     * 1 and 2.
     */
    private boolean hasPermission;
    /**
     * In-flight guard for the daily requestActivate flow; cleared on both the success and the
     * error path.
     */
    private boolean isActivateRequesting;
    /**
     * Listeners waiting for one prejudge or activation result; onPrejudgeComplete answers and
     * clears all of them, so each listener is answered once.
     */
    private List<PrejudgeNatureListener> pendingCallbacks;
    /**
     * Single listener from requestAttributionData; a new call replaces it, and it is nulled after
     * its one answer.
     */
    private DelegateHolder pendingCallback;
    /**
     * These three counters each allow a single retry and are not reset in this class, so only the
     * first failure of each request kind within the process is retried.
     */
    private int prejudgeRetryCount = 0;
    private int activateRetryCount = 0;
    private int activateFallbackCount = 0;
    /**
     * Last daily-activation response; reused by requestAttributionData and filtered against by
     * requestPrejudgeForCode.
     */
    DeviceActivateBean activateBean;

    private String activityChannel;
    private boolean isNatureChannel;
    public int attributionType;
    public boolean isAttributionSuccess;
    /**
     * Makes loadConfig read preferences only once per instance.
     */
    private boolean configLoaded = false;
    /**
     * True when a successful attribution could not refresh the ad config yet; the next successful
     * applyAttributionResult retries the refresh.
     */
    private boolean attributionPending = false;

    private boolean isPrejudgeRequesting;
    private boolean isActivating;
    private boolean loginFailed;
    /**
     * True when an attribution request was deferred until the app becomes visible or the user logs
     * in.
     */
    private boolean waitingForPrejudge;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Stops scheduleDailyActivate from posting several delayed activations during the midnight
     * window; the posted task clears it.
     */
    private boolean retryScheduled;
    /**
     * Minute offset 0 to 9 derived from the Android id, computed lazily in scheduleDailyActivate.
     */
    private int randomDelayMinute;

    /**
     * 不为空时优先于 isNatureChannel 作为是否自然量的判断结果
     */
    public Boolean natureOverride;

    /**
     * Prefs must be created before loadConfig, which reads the cached attribution from them.
     */
    private ActivateHelper() {
        hasPermission = ContextCompat.checkSelfPermission(
                AdSdkManager.getApplication(),
                StringDecoder.decode("")

            ) == PackageManager.PERMISSION_GRANTED;

        prefs = new SharePrefenceUtils(
                AdSdkManager.getApplication(),
                    StringDecoder.decode("")
        );

        pendingCallbacks = new CopyOnWriteArrayList<>();
        loadConfig();
    }

    /**
     * Null callbacks are ignored, so a listener passed as null is never queued.
     */
    private void addPendingCallback(PrejudgeNatureListener callback) {
        if (callback == null) {
            return;
        }
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(callback);
    }

    /**
     * Publishes an attribution result to fields and scene params, and writes it to preferences
     * only when persist is true.
     */
    private void applyAttributionResult(String channel, boolean isNatureChannel,
                                         int attributionType, boolean isSuccess, boolean persist, Boolean natureOverride) {
        this.activityChannel = channel;
        this.isNatureChannel = isNatureChannel;
        this.attributionType = attributionType;

        // 归因结果变为成功（或仍有待处理的刷新）时刷新广告配置；暂不能刷新时记为待处理
        if (isSuccess && (!this.isAttributionSuccess || attributionPending)) {
            if (!AdSdkManager.isDeviceActivated()) {
                AdConfigManager.getInstance().refreshConfig();
                attributionPending = false;
            } else {
                attributionPending = true;
            }
        }

        // Assigned after the refresh check because that check compares against the previous
        // success value.
        this.isAttributionSuccess = isSuccess;
        this.natureOverride = natureOverride;
        if (!TextUtils.isEmpty(channel) && AdSdkManager.getSceneAdParams() != null) {
            AdSdkManager.getSceneAdParams().setActivityChannel(channel);
        }
        // An empty channel or a null override is not written, so the values stored before stay in
        // place.
        if (persist) {
            if (!TextUtils.isEmpty(channel)) {
                prefs.putString(StringDecoder.decode(""), channel);
            }
            prefs.putBoolean(StringDecoder.decode(""), isNatureChannel);
            prefs.putInt(StringDecoder.decode(""), attributionType);
            prefs.putBoolean(StringDecoder.decode(""), isSuccess);
            if (natureOverride != null) {
                prefs.putBoolean(StringDecoder.decode(""), natureOverride);
            }
        }
    }

    /**
     * Read back by isLaunchDone; written after every activation response is handled.
     */
    private void markFirstLaunchDone() {
        prefs.putBoolean(StringDecoder.decode(""), true);
    }

    /**
     * Device-activate request used as the attribution path when agreement is missing; isActivating
     * blocks parallel calls.
     */
    private void requestDeviceActivate() {
        if (isActivating) {
            return;
        }
        isActivating = true;

        new DeviceActivateNetController(AdSdkManager.getApplication().getApplicationContext())
                .uploadDeviceInfo(new Response.Listener() {
                    @Override
                    public void onResponse(Object o) {
                        JSONObject response = (JSONObject) o;
                        ErrorFormatter.newBuilder("").append(StringDecoder.decode("")).append(response).toString();
                        DeviceActivateBean bean = JSON.parseObject(response.toString(), DeviceActivateBean.class);
                        // The code is set locally so downstream checks such as onPrejudgeComplete
                        // treat the parsed body as a success.
                        bean.code = 200;

                        final String channel = bean.activityChannel;
                        final boolean isNature = bean.isNatureChannel;
                        reportAttributionEvent(StringDecoder.decode(""), channel, isNature, bean.attributionType, bean.isAttributionSuccess);

                        // The installed-package query result goes, together with the bean, to
                        // ActivateAttributionListener.
                        BlackPkgManager.getInstance().queryInstalledPkg(AdSdkManager.getApplication().getApplicationContext(), new ActivateAttributionListener(new AttributionCallback(ActivateHelper.this), bean));
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        error.getMessage();
                        reportErrorStatistic(ActivateHelper.this, StringDecoder.decode(""), error.getMessage());
                        if (activateRetryCount == 0) {
                            activateRetryCount = activateRetryCount + 1;
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            // Cleared before the recursive call; otherwise the guard at the top
                            // would return and the retry would not be sent.
                            isActivating = false;
                            requestDeviceActivate();
                        } else {
                            // After the one retry, every queued listener gets code 500 instead of
                            // waiting forever.
                            PrejudgeNatureBean failResult = new PrejudgeNatureBean();
                            failResult.code = 500;
                            onPrejudgeComplete(failResult);
                            isActivating = false;
                        }
                    }
                });
    }

    /**
     * Builds a small JSON event with the failure reason and message, using a fallback string when
     * the message is null, and hands it to the stats reporter.
     */
    static void reportErrorStatistic(ActivateHelper activateHelper, String reason, String errorMsg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), reason);
            if (errorMsg == null) {
                errorMsg = StringDecoder.decode("");
            }
            jsonObject.put(StringDecoder.decode(""), errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        jsonObject.toString();
        AdStatsReporter.getInstance(AdSdkManager.getApplication()).sendOrQueue(StringDecoder.decode(""), jsonObject);
    }

    /**
     * Final step for both attribution paths, including failures with codes 500 and -2.
     */
    private void onPrejudgeComplete(PrejudgeNatureBean prejudgeNatureBean) {
        waitingForPrejudge = false;
        // Only a successful, non-natural result changes the agreement state, and only when privacy
        // consent is required.
        if (DeviceActivateManager.getInstance().isPrivacyRequired() && prejudgeNatureBean.code == 200
                && !prejudgeNatureBean.isNature()) {
            DeviceActivateManager.getInstance().updateAgreed(false, true);
        }
        if (pendingCallbacks != null) {
            // Each listener sees the same bean; the list is cleared afterwards so later requests
            // start with an empty queue.
            for (PrejudgeNatureListener cb : pendingCallbacks) {
                cb.onResult(prejudgeNatureBean);
            }
            pendingCallbacks.clear();
        }
    }

    /**
     * Sends one stats event describing an attribution answer, tagged with the request type that
     * produced it.
     */
    private void reportAttributionEvent(String requestType, String channel, boolean isNatureChannel, int attributionType, boolean isAttributionSuccess) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), requestType);
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), channel);
            jsonObject.put(StringDecoder.decode(""), isNatureChannel);
            jsonObject.put(StringDecoder.decode(""), attributionType);
            jsonObject.put(StringDecoder.decode(""), isAttributionSuccess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        jsonObject.toString();
        AdStatsReporter.getInstance(AdSdkManager.getApplication()).sendOrQueue(StringDecoder.decode(""), jsonObject);
    }

    /**
     * When a custom attribution controller is configured, the decision is handed to it along with
     * a PrejudgeNatureTask; otherwise the result is applied here directly.
     */
    static void applyPrejudgeResult(ActivateHelper activateHelper, PrejudgeNatureBean prejudgeNatureBean) {
        NatureJudger mNatureJudger  = AdSdkManager.getSceneAdParams().getCustomAttributionController();
        if (mNatureJudger!=null){
            AdSdkManager.getSceneAdParams().getCustomAttributionController().judge(prejudgeNatureBean, new PrejudgeNatureTask(activateHelper, prejudgeNatureBean));
        }else {
            final String channel = prejudgeNatureBean.activityChannel;
            final boolean isNature = prejudgeNatureBean.isNatureChannel;
            // Persist is !isNature, so a natural result updates memory but not preferences; for
            // example, a result forced natural by the package check is not saved.
            activateHelper.applyAttributionResult(channel, isNature, prejudgeNatureBean.attributionType,
                    prejudgeNatureBean.isAttributionSuccess, !isNature, null);
            long tongdunTimeout = prejudgeNatureBean.tongDunTimeout;
            String tag = DeviceFingerprintCache.tag;
            StringDecoder.decode("");
            // The timeout from the response is stored for fingerprint collection before the
            // listeners are notified.
            FingerprintPrefs.setTimeoutMillis(tongdunTimeout);
            activateHelper.onPrejudgeComplete(prejudgeNatureBean);
            activateHelper.isPrejudgeRequesting = false;
        }

    }

    /**
     * Handles a device-activate response used in place of a prejudge; DeviceActivateBean is passed
     * to onPrejudgeComplete, so it must remain a PrejudgeNatureBean.
     */
    static void onActivateForPrejudge(ActivateHelper activateHelper, DeviceActivateBean bean, Boolean naturePkg) {
        com.xm.ark.deviceActivate.operation.DeviceActivateManager.getInstance().handleActivateResponse(bean);
        activateHelper.markFirstLaunchDone();
        final String channel = bean.activityChannel;
        final boolean isNature = bean.isNatureChannel;
        activateHelper.applyAttributionResult(channel, isNature, bean.attributionType, bean.isAttributionSuccess, !isNature, null);
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null && bean.secondaryAttribution != null) {
            userService.saveUserSecondAttributionTime(bean.secondaryAttribution.reCallTime);
        }
        activateHelper.onPrejudgeComplete(bean);
        // Cleared last so that no new device-activate request starts while listeners are still
        // being answered.
        activateHelper.isActivating = false;
    }

    /**
     * Two times count as the same day when the decoded date pattern formats them to equal strings.
     */
    private boolean isSameDay(long time1, long time2) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        return sdf.format(time1).equals(sdf.format(time2));
    }

    /**
     * Prejudge request used when agreement is given; isPrejudgeRequesting blocks parallel calls
     * and is cleared on the failure path or in applyPrejudgeResult.
     */
    private void requestPrejudge() {
        if (isPrejudgeRequesting) {
            return;
        }
        isPrejudgeRequesting = true;

        new DevicePrejudgeNetController(AdSdkManager.getApplication().getApplicationContext())
                .requestPrejudge(new Response.Listener() {
                    @Override
                    public void onResponse(Object o) {
                        handleResponse((JSONObject) o);
                    }

                    private void handleResponse(JSONObject response) {
                        ErrorFormatter.newBuilder("").append(StringDecoder.decode("")).append(response).toString();
                        final PrejudgeNatureBean prejudgeNatureBean = JSON.parseObject(response.toString(), PrejudgeNatureBean.class);
                        prejudgeNatureBean.code = 200;

                        final String channel = prejudgeNatureBean.activityChannel;
                        final boolean isNature = prejudgeNatureBean.isNatureChannel;
                        reportAttributionEvent(StringDecoder.decode(""), channel, isNature, prejudgeNatureBean.attributionType, prejudgeNatureBean.isAttributionSuccess);

                        // With the package check switched off, the server's nature value is used
                        // unchanged.
                        if (AdLoadStats.skipPkgCheck()) {
                            applyPrejudgeResult(ActivateHelper.this, prejudgeNatureBean);
                            return;
                        }

                        BlackPkgManager.getInstance().queryInstalledPkg(AdSdkManager.getApplication().getApplicationContext(), result -> {
                            // Any non-empty query result forces the device to count as natural,
                            // whatever the server said.
                            if (!TextUtils.isEmpty(result) ) {
                                prejudgeNatureBean.isNatureChannel = true;
                            }
                            applyPrejudgeResult(ActivateHelper.this, prejudgeNatureBean);
                        });
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        error.getMessage();
                        reportErrorStatistic(ActivateHelper.this, StringDecoder.decode(""), error.getMessage());

                        if(prejudgeRetryCount == 0) {
                            prejudgeRetryCount = prejudgeRetryCount + 1;
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            // Cleared before the single retry so the guard at the top lets it
                            // through.
                            isPrejudgeRequesting = false;
                            requestPrejudge();
                        } else {
                            PrejudgeNatureBean failResult = new PrejudgeNatureBean();
                            failResult.code = 500;
                            onPrejudgeComplete(failResult);
                            isPrejudgeRequesting = false;
                        }
                    }
                });
    }

    /**
     * Activation state is written on getInstance(), while the rest of the work uses the
     * activateHelper argument.
     */
    static void onDeviceActivated(ActivateHelper activateHelper, DeviceActivateBean bean, Boolean naturePkg) {
        ActivateHelper helper = ActivateHelper.getInstance();
        helper.activated = true;
        helper.lastActivateTime = System.currentTimeMillis();

        com.xm.ark.deviceActivate.operation.DeviceActivateManager.getInstance().handleActivateResponse(bean);
        // Unlike the prejudge path, this always persists, natural or not.
        activateHelper.applyAttributionResult(bean.activityChannel, bean.isNatureChannel, bean.attributionType, bean.isAttributionSuccess, true, null);
        activateHelper.markFirstLaunchDone();
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null && bean.secondaryAttribution != null) {
            userService.saveUserSecondAttributionTime(bean.secondaryAttribution.reCallTime);
        }
        // The delegate from requestAttributionData is answered at most once and then dropped.
        if (activateHelper.pendingCallback != null) {
            activateHelper.pendingCallback.delegate.onActivateResult(bean);
            activateHelper.pendingCallback = null;
        }
        activateHelper.isActivateRequesting = false;
        // The server's raw nature flag and isNature() can differ: with natureOverride true and a
        // non-natural bean, onNonNatureChannel runs but initNonNature does not.
        if (!bean.isNatureChannel) {
            AdSdkManager.onNonNatureChannel();
        }

        DeviceStatusManager.getInstance().updateStatus(bean.status);
        if (!activateHelper.isNature()) {
            AdSdkManager.initNonNature(AdSdkManager.getApplication());
        }
        activateHelper.notifyAdConfigured();
    }

    /**
     * Ad sources are started only for non-natural devices, as decided by isNature(), and only
     * after scene params exist.
     */
    private void notifyAdConfigured() {
        if (isNature()) {
            return;
        }
        if (AdSdkManager.getSceneAdParams() != null) {
            AdSourceManager.initInstance(AdSdkManager.getSceneAdParams()).initSources();
        }
    }

    /**
     * Daily activation; the gates run in this order: inner attribution switch, in-flight request,
     * already activated today, login, permission, visibility.
     */
    public void requestActivate() {
        StringDecoder.decode("");
        StringDecoder.decode("");

        if (AdSdkManager.getSceneAdParams() != null && !AdSdkManager.getSceneAdParams().isEnableInnerAttribution()) {
            // 配置中的开关决定是否启用内部归因
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }

        if (isActivateRequesting) {
            return;
        }

        if (activated) {
            long now = System.currentTimeMillis();
            if (isSameDay(now, lastActivateTime)) {
                return;
            }
            // On a new day the old activation no longer counts, and the request goes ahead.
            activated = false;
        }

        if (!loggedIn) {
            return;
        }
        if (!hasPermission || !isAppVisible) {
            return;
        }

        isActivateRequesting = true;
        new DeviceActivateNetController(AdSdkManager.getApplication().getApplicationContext()).uploadDeviceInfo(new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                JSONObject response = (JSONObject) o;

                ErrorFormatter.newBuilder("").append(StringDecoder.decode("")).append(response).toString();

                // Kept in a field so requestAttributionData and requestPrejudgeForCode can use it
                // later.
                activateBean = JSON.parseObject(response.toString(), DeviceActivateBean.class);
                activateBean.code = 200;
                reportAttributionEvent(StringDecoder.decode(""), activateBean.activityChannel, activateBean.isNatureChannel, activateBean.attributionType, activateBean.isAttributionSuccess);

                BlackPkgManager.getInstance().queryInstalledPkg(AdSdkManager.getApplication().getApplicationContext(), new NatureChannelListener(new NatureChannelCallback(ActivateHelper.this)));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                error.getMessage();
                reportErrorStatistic(ActivateHelper.this, StringDecoder.decode(""), error.getMessage());
                // Cleared before the retry so the recursive requestActivate passes its guard and
                // the gates again.
                isActivateRequesting = false;

                if (activateFallbackCount == 0) {
                    activateFallbackCount = activateFallbackCount + 1;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    requestActivate();
                } else if (pendingCallback != null) {
                    DeviceActivateBean failBean = new DeviceActivateBean();
                    failBean.code = 500;
                    pendingCallback.delegate.onActivateResult(failBean);
                    pendingCallback = null;
                }
            }
        });
    }

    /**
     * Login resumes deferred work; a failure answers everyone with code -2, and later calls fail
     * fast on loginFailed.
     */
    public void onLoginResult(boolean success) {
        if (success) {
            loggedIn = true;
            loginFailed = false;
            // A device-activate request deferred by requestAttribution runs only when the app is
            // already visible.
            if (waitingForPrejudge && isAppVisible) {
                requestDeviceActivate();
            }
            requestActivate();
        } else {
            loginFailed = true;
            PrejudgeNatureBean failResult = new PrejudgeNatureBean();
            failResult.code = -2;
            onPrejudgeComplete(failResult);

            DeviceActivateBean failBean = new DeviceActivateBean();
            failBean.code = -2;
            if (pendingCallback != null) {
                pendingCallback.delegate.onActivateResult(failBean);
                pendingCallback = null;
            }
        }
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads from each
     * building an instance.
     */
    public static ActivateHelper getInstance() {
        if (instance == null) {
            synchronized (ActivateHelper.class) {
                if (instance == null) {
                    instance = new ActivateHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Runs on the UI thread, so the flags here are changed from one thread; states 1 and 2 grant
     * permission, 3 and 4 mark visibility, and other values do nothing.
     */
    public void onAppStateChanged(int channelState) {
        ThreadUtils.runInUIThread(() -> {
            if (channelState == 1 || channelState == 2) {
                if (!hasPermission) {
                    hasPermission = true;
                    requestActivate();
                }
            } else if (channelState == 3 || channelState == 4) {
                // Only the first visible state acts; repeated states 3 or 4 start nothing new.
                if (!isAppVisible) {
                    isAppVisible = true;
                    if (waitingForPrejudge) {
                        // A deferred request prefers prejudge when agreed, and falls back to
                        // device activation only when logged in.
                        if (DeviceActivateManager.getInstance().isAgreed()) {
                            requestPrejudge();
                        } else if (loggedIn) {
                            requestDeviceActivate();
                        }
                    }
                    requestActivate();
                }
            }
        });
    }

    /**
     * Restores the cached attribution once, but pushes a non-empty channel into scene params on
     * every call.
     */
    public void loadConfig() {
        if (!configLoaded) {
            String savedChannel = prefs.getString(StringDecoder.decode(""));
            // With nothing stored, the device is treated as natural by default; natureOverride
            // stays null unless its key exists.
            boolean savedIsNature = prefs.getBoolean(StringDecoder.decode(""), true);

            activityChannel = savedChannel;
            isNatureChannel = savedIsNature;
            attributionType = prefs.getInt(StringDecoder.decode(""));
            isAttributionSuccess = prefs.getBoolean(StringDecoder.decode(""));
            if (prefs.contains(StringDecoder.decode(""))) {
                natureOverride = prefs.getBoolean(StringDecoder.decode(""));
            }
            configLoaded = true;
        }
        if (!TextUtils.isEmpty(activityChannel) && AdSdkManager.getSceneAdParams() != null) {
            AdSdkManager.getSceneAdParams().setActivityChannel(activityChannel);
        }
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    /**
     * Skips the request when the device was already activated today; in the first minutes after
     * midnight, activations are spread out by device.
     */
    public void scheduleDailyActivate() {
        long now = System.currentTimeMillis();

        if (activated && isSameDay(now, lastActivateTime)) {
            return;
        }

        // 0:00 至 0:10 之间按 AndroidId 算出的分钟数延迟后再请求激活
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);
            if (currentMinute <= 10) {
                if (retryScheduled) {
                    return;
                }
                if (randomDelayMinute == 0) {
                    // Gives a value from 0 to 9. Example: a hash remainder of -7 gives 7; at 00:03
                    // the delay is (7-3)*60000 = 240000 ms, and at 00:08 the delay is 0.
                    randomDelayMinute = Math.abs(Machine.getAndroidId(AdSdkManager.getApplication()).hashCode() % 10);
                }
                Calendar.getInstance().get(Calendar.SECOND);
                long delayMs = randomDelayMinute >= currentMinute
                        ? (randomDelayMinute - currentMinute) * 60L * 1000L
                        : 0L;
                if (delayMs < 0L) {
                    delayMs = 0L;
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                // retryScheduled is cleared when the task runs, so another delayed request can be
                // posted after it fires.
                mainHandler.postDelayed(() -> {
                    retryScheduled = false;
                    requestActivate();
                }, delayMs);
                retryScheduled = true;
                return;
            }
        }

        requestActivate();
    }

    /**
     * 上报自定义回调码；激活结果带有非空 customizeCodeList 时，只上报列表中的码
     *
     * @param code             回调错误码
     * @param customizeMessage 回调自定义信息
     */
    public void requestPrejudgeForCode(int code, String customizeMessage) {
        Application application = AdSdkManager.getApplication();
        if (application == null) {
            return;
        }
        // Example: with list ["1","3"], code 2 is dropped and code 3 is sent; a missing bean, null
        // list or empty list sends every code.
        if (activateBean != null && activateBean.customizeCodeList != null
                && !activateBean.customizeCodeList.isEmpty()
                && !activateBean.customizeCodeList.contains(String.valueOf(code))) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        DevicePrejudgeNetController netController = new DevicePrejudgeNetController(application);
        netController.postPrejudgeResult(code, customizeMessage);
    }

    /**
     * False until an activation response has been handled by markFirstLaunchDone.
     */
    public boolean isLaunchDone() {
        return prefs.getBoolean(StringDecoder.decode(""), false);
    }

    /**
     * Attribution entry point; when inner attribution is switched off it returns without invoking
     * the callback.
     */
    public void requestAttribution(PrejudgeNatureListener callback, boolean prejudgeAsFallback) {
        if (AdSdkManager.getSceneAdParams() != null && !AdSdkManager.getSceneAdParams().isEnableInnerAttribution()) {
            // 配置中的开关决定是否启用内部归因
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        // A cached channel answers at once with code 200, unless the caller asks for a fresh
        // request with prejudgeAsFallback.
        if (!prejudgeAsFallback && !TextUtils.isEmpty(activityChannel)) {
            PrejudgeNatureBean result = new PrejudgeNatureBean();
            result.code = 200;
            result.activityChannel = activityChannel;
            result.isNatureChannel = isNatureChannel;
            result.attributionType = attributionType;
            result.isAttributionSuccess = isAttributionSuccess;
            callback.onResult(result);
            return;
        }

        if (!Machine.isNetworkOK(AdSdkManager.getApplication().getApplicationContext())) {
            PrejudgeNatureBean onResponse = new PrejudgeNatureBean();
            // Code -1 means no network; nothing is queued, so the caller must ask again later.
            onResponse.code = -1;
            callback.onResult(onResponse);
            return;
        }

        // Agreement is checked before loginFailed, so agreed devices still use prejudge after a
        // failed login.
        if (DeviceActivateManager.getInstance().isAgreed()) {
            addPendingCallback(callback);
            if (isAppVisible || AdLoadStats.allowBackgroundRequest()) {
                requestPrejudge();
            } else {
                waitingForPrejudge = true;
            }
            return;
        }

        if (loginFailed) {
            PrejudgeNatureBean failResult = new PrejudgeNatureBean();
            failResult.code = -2;
            callback.onResult(failResult);
            return;
        }

        addPendingCallback(callback);
        if (loggedIn && isAppVisible) {
            requestDeviceActivate();
        } else {
            // The login response is ignored here; the deferred request resumes through
            // onLoginResult or onAppStateChanged, which check waitingForPrejudge.
            waitingForPrejudge = true;
            if (!loggedIn) {
                IUserService service = ModuleService.getService(IUserService.class);
                service.loginByAdHead(new Response.Listener<WxUserLoginResult>() {
                    @Override
                    public void onResponse(WxUserLoginResult wxUserLoginResult) {
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                });
            }
        }
    }

    /**
     * Answers with the cached bean when activated today, or fails fast with -1 (no network) or -2
     * (login failed); otherwise it stores the delegate and feeds channelState to
     * onAppStateChanged, which may start requestActivate.
     */
    public void requestAttributionData(int channelState, DelegateHolder onDataListener) {
        if (activated) {
            onDataListener.delegate.onActivateResult(activateBean);
            return;
        }
        if (!Machine.isNetworkOK(AdSdkManager.getApplication().getApplicationContext())) {
            DeviceActivateBean failBean = new DeviceActivateBean();
            failBean.code = -1;
            onDataListener.delegate.onActivateResult(failBean);
            return;
        }
        if (loginFailed) {
            DeviceActivateBean failBean = new DeviceActivateBean();
            failBean.code = -2;
            onDataListener.delegate.onActivateResult(failBean);
            return;
        }
        pendingCallback = onDataListener;
        onAppStateChanged(channelState);
    }

    /**
     * A non-null natureOverride wins; for example, an override of false with isNatureChannel true
     * returns false.
     */
    public boolean isNature() {
        return natureOverride != null ? natureOverride : isNatureChannel;
    }
}
