package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.obraren.tool.statistics.SensorsTracker;
import com.test.rommatch.R;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Shared helpers of the app and its SDK.
 */
public final class AdLoadStats {
    /** id of the channel entry in the APK signing block */
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long SIGNING_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long SIGNING_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;

    private AdLoadStats() {
    }

    /** Logs how long the device fingerprint took, whether it was ready, and which SDK call gave it (-1: none). */
    public static void recordCost(boolean ready, int source, long cost) {
        android.util.Log.d("AdLoadStats", "fingerprint " + ready + " " + source + " " + cost);
    }

    /** Logs the result of one ad source's load (code 200: loaded). */
    public static void recordLoadResult(String sessionId, String positionId, String source, int code, String message) {
        Log.d("AdLoadStats", "load " + sessionId + " " + positionId + " " + source + " " + code + " " + message);
    }

    public static com.tencent.mmkv.MMKV getMmkv(String storeName) {
        return com.tencent.mmkv.MMKV.mmkvWithID(storeName);
    }

    public static SharePrefenceUtils getPrefs(String name) {
        return new SharePrefenceUtils(Utils.getApp(), name);
    }

    /**
     * The key-value pairs of the channel entry in the APK's signing block, or null when the file has
     * none (or is no APK).
     */
    public static Map<String, String> readChannelMap(File apk) {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long centralDirectory = findCentralDirectoryOffset(file);
            if (centralDirectory < 32) {
                return null;
            }
            ByteBuffer footer = read(file, centralDirectory - 24, 24);
            long blockSize = footer.getLong(0);
            if (footer.getLong(8) != SIGNING_BLOCK_MAGIC_LO || footer.getLong(16) != SIGNING_BLOCK_MAGIC_HI
                    || blockSize < 24 || blockSize > centralDirectory - 8) {
                return null;
            }
            ByteBuffer pairs = read(file, centralDirectory - blockSize, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                int id = pairs.getInt();
                if (length < 4 || length - 4 > pairs.remaining()) {
                    return null;
                }
                byte[] value = new byte[(int) (length - 4)];
                pairs.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    Map<String, String> map = new HashMap<>();
                    for (Map.Entry<String, Object> entry : JSON.parseObject(new String(value, StandardCharsets.UTF_8)).entrySet()) {
                        map.put(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                    return map;
                }
            }
        } catch (IOException | RuntimeException notAnApk) {
            return null;
        }
        return null;
    }

    private static long findCentralDirectoryOffset(RandomAccessFile file) throws IOException {
        long length = file.length();
        int window = (int) Math.min(length, 0xFFFF + 22);
        ByteBuffer tail = read(file, length - window, window);
        for (int i = window - 22; i >= 0; i--) {
            if (tail.getInt(i) == 0x06054b50) {
                return tail.getInt(i + 16) & 0xFFFFFFFFL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** Theme colour of each guide style code that the server gives a device (0 when it gives none). */
    private static final int[] STYLE_COLORS = {0xFF1E88E5, 0xFFE53935, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA,
            0xFF00897B, 0xFF6D4C41, 0xFFD81B60, 0xFF3949AB, 0xFF7CB342};

    public static int dpToPx(int dp) {
        return DensityUtils.dpToPx(dp);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(int dp) {
        return dpToPx(dp);
    }

    public static int toPx(int dp) {
        return dpToPx(dp);
    }

    public static int getColorForCode(int code) {
        return STYLE_COLORS[code > 0 && code < STYLE_COLORS.length ? code : 0];
    }

    public static int toColor(int code) {
        return getColorForCode(code);
    }

    public static int getHighlightColor(int code) {
        return getColorForCode(code);
    }

    public static int getSwitchColor(int code, boolean checked) {
        return checked ? getColorForCode(code) : Color.LTGRAY;
    }

    /** The style's colour as "#RRGGBB", for the guides' HTML texts. */
    public static String getStringByCode(int code) {
        return String.format("#%06X", getColorForCode(code) & 0xFFFFFF);
    }

    public static String getPermissionLabel(int code) {
        return getStringByCode(code);
    }

    /** The finger picture of the guides. */
    public static int getImageResForCode(int code) {
        return R.drawable.guide_finger;
    }

    /** The layout of the repair progress page. */
    public static int getLayoutByCode(int code) {
        return R.layout.fragment_permission_process;
    }

    /** The statistics number of a permission type: the type itself. */
    public static int getEventCount(int permissionCode) {
        return permissionCode;
    }

    public static void recordEvent(String event, int permission, boolean success) {
        try {
            reportEvent(event, new JSONObject().put("permission", permission).put("success", success));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportEvent(String event, JSONObject properties) {
        SensorsTracker.trackEvent3(event, properties);
    }

    public static void trackEvent(String event, String value) {
        try {
            reportEvent(event, new JSONObject().put("value", value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Pixels for the given dp on this screen. */
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A scope on the main thread that its owner cancels when it ends. */
    public static CoroutineScope createScope() {
        return CoroutineScopeKt.MainScope();
    }

    public static void logEvent(String tag, String message) {
        Log.d(tag, message);
    }

    /** Sends an analytics event with one property. */
    public static void trackEvent(String event, String key, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            Log.w("AdLoadStats", e);
        }
        SensorsTracker.trackEvent3(event, properties);
    }

    /** Sends an analytics event with one property, named by its number. */
    public static void trackEvent(String event, int key, String value) {
        trackEvent(event, String.valueOf(key), value);
    }

    /** Sends an analytics event with its value under its own name. */
    public static void record(String event, String value) {
        trackEvent(event, event, value);
    }

    /** The new-user guide shows only while the app is in front. */
    public static boolean canShowGuide() {
        return AppUtils.isAppForeground();
    }

    /** Styles the screen's status bar (SystemUtils does it). */
    public static void setStatusBarStyle(android.app.Activity activity, boolean translucent) {
        com.obraren.tool.utils.SystemUtils.setStatusBarStyle(activity, translucent);
    }

    /** Waits on the calling (background) thread. */
    public static void delay(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }

    /** The permission flows' switches, which the app's remote config turns on; nothing in the app sets them (README). */
    private static boolean needSpecial;
    private static boolean showSetting;
    private static boolean strictGuide;
    private static boolean denyLimit;
    private static boolean interceptExempt;
    private static boolean permissionListSupported;
    private static boolean skipPkgCheck;
    private static boolean backgroundRequest;

    /** The attribution is taken as the server gives it, without the installed-package check. */
    public static boolean skipPkgCheck() {
        return skipPkgCheck;
    }

    /** The daily activation may be asked while the app is in the background. */
    public static boolean allowBackgroundRequest() {
        return backgroundRequest;
    }

    /** The permission flow asks for the special permissions itself, on its own pages. */
    public static boolean isNeedSpecial() {
        return needSpecial;
    }

    /** The Xiaomi flow also asks for the system-setting permissions. */
    public static boolean isShowSetting() {
        return showSetting;
    }

    /** The special-permission dialog leads the user on by itself and cannot be left with back. */
    public static boolean isStrictGuideEnabled() {
        return strictGuide;
    }

    /** After a refusal, the permission request is held back for a day. */
    public static boolean isDenyLimitEnabled() {
        return denyLimit;
    }

    /** A permission refused for good is asked for again all the same. */
    public static boolean isInterceptExempt() {
        return interceptExempt;
    }

    /** The app's own permission list page (Aixin) guides the special permissions. */
    public static boolean isPermissionListSupported() {
        return permissionListSupported;
    }

    /** Whether the user has once refused a runtime permission for good ({@link MmkvProvider#markForceDenied}). */
    public static boolean isForceDenied() {
        return MmkvStore.INSTANCE.getBoolean(MmkvProvider.FORCE_DENIED_KEY, false);
    }

    /** Whether an ad may be shown now. */
    public static boolean isAdAllowed() {
        return com.quavafen.callmodule.util.AdDisplayHelper.canShowAd();
    }

    /** The ad that unlocks the permission retry is loaded: nothing in the app loads it (README). */
    public static boolean isAdReady() {
        return false;
    }

    public static boolean isAdFailed() {
        return false;
    }

    /** Ads may be loaded and shown: they are neither off nor held back for this user. */
    public static boolean isAdAvailable() {
        return !AdConfig.isAdDisabled() && !AdConfig.isAdRestricted();
    }

    public static void cancelJob(kotlinx.coroutines.Job job) {
        job.cancel(null);
    }

    /** Pixels for the given dp on this screen. */
    public static int dp(int dp) {
        return dp2px(dp);
    }

    /** The user is a VIP (no set-success ad), and the theme page shows its feature entry; nothing in the app sets them (README). */
    private static boolean vip;
    private static boolean featureEnabled;

    public static boolean isVip() {
        return vip;
    }

    public static boolean isFeatureEnabled() {
        return featureEnabled;
    }

    /** The user is held to the plain styles (a remote-config switch; nothing in the app sets it, README). */
    public static boolean isLimited() {
        return false;
    }

    /** Remote-config switches of the main screen and its splash ad: nothing in the app sets them (README). */
    private static boolean launchAdAllowed;
    private static boolean active;
    private static boolean adEnabledFlag;

    /** The splash ad may show when the app comes back from the background. */
    public static boolean isLaunchAdAllowed() {
        return launchAdAllowed;
    }

    /** The user is active (not held to the special ROM's plain status bar). */
    public static boolean isActive() {
        return active;
    }

    /** The tab bar takes the ad-styled colours. */
    public static boolean isAdEnabledFlag() {
        return adEnabledFlag;
    }

    /** The ad SDK has started for good, so a splash ad can show. */
    public static boolean isLoaded() {
        return com.xm.ark.adcore.core.AdSdkManager.isSdkInitialized();
    }

    /**
     * CSJ's loader for the position's ad type (CSJAdLoaderGenerator), by the kinds of CSJ's row of
     * AdSourceTypeMap; null for a type that CSJ has no loader for.
     */
    public static com.xm.ark.adcore.ad.loader.AdLoader createLoader(Context context, com.xm.ark.adcore.ad.source.AdSource adSource,
            com.xm.ark.adcore.ad.data.PositionConfigBean.PositionConfigItem item, com.xm.ark.adcore.core.IAdListener listener,
            com.xm.ark.adcore.core.AdWorkerParams params, String expectedType) {
        switch (item.getAdType()) {
            case 1:
                return new TtNativeExpressAdLoader(context, adSource, item, listener, params, expectedType);
            case 2:
                return new RewardVideoAdWrapper(context, adSource, item, listener, params, expectedType);
            case 4:
                return new ToutiaoExpressFeedAd(context, adSource, item, listener, params, expectedType);
            case 5:
                return new FullScreenVideoAdWorker(context, adSource, item, listener, params, expectedType);
            case 6:
                return new FullScreenVideoWorker(context, adSource, item, listener, params, expectedType);
            case 7:
                return new SplashAdAdapter(context, adSource, item, listener, params, expectedType);
            case 12:
                return new FullScreenVideoAdAdapter(context, adSource, item, listener, params, expectedType);
            case 15:
                return new TtFullScreenVideoWorker(context, adSource, item, listener, params, expectedType);
            default:
                return null;
        }
    }

    /** Whether a service of this class runs in the app (WxShowServiceProvider). */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        return com.blankj.utilcode.util.ServiceUtils.isServiceRunning(serviceClass);
    }

    /** Whether the service of this class name runs in the app. */
    public static boolean isServiceRunningByName(Context context, String className) {
        return com.blankj.utilcode.util.ServiceUtils.isServiceRunning(className);
    }
}
