/*
 * Ad source that starts the Baidu ad SDK and reports what it supports to the ad core. init sets up
 * per-process WebView storage, builds the SDK config from the app name and Baidu app id, and
 * starts the MIIT device-ID SDK with OaidSupportListener. On activity start it sets SDK permission
 * flags for permissions the app lacks. Types 5 and 6 count as video, and every type may be cached.
 */
package com.xm.ark.baiducore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

public class baiduSource extends AdSource {

    /**
     * Read by OaidSupportListener when the device-ID callback fires.
     */
    public static final int sourceIndex = 0;
    /**
     * Preference key that records the app-list flag has already been set once.
     */
    private static final String permissionRequestedKey = StringDecoder.decode("");
    private static final String sourceType = StringDecoder.decode("");


    @Override
    public String getSourceType() {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return sourceType;
    }


    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {
        // Without a Baidu app id, init stops here: initSucceed is never called and the device-ID
        // SDK is not started.
        if (TextUtils.isEmpty(sceneAdParams.getBaiduAppId())) {
            StringDecoder.decode("");
            return;
        }

        String processName = AppUtils.getCurProcessName(context);
        // From API 28 a WebView data directory cannot be shared between processes, so each
        // secondary process gets its own suffix based on its name; this must run before any
        // WebView is used in that process.
        if (Build.VERSION.SDK_INT >= 28) {
            // 不允许跨进程访问同一个webview data目录
            if (processName != null && !context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // Only the main process and those whose names start with the package name, such as
        // ":remote" ones, start the SDK and report success; a null process name skips both.
        if (processName != null && processName.startsWith(context.getPackageName())) {
            new BDAdConfig.Builder().setAppName(sceneAdParams.getAppName()).setAppsid(sceneAdParams.getBaiduAppId()).build(context.getApplicationContext()).init();
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            initSucceed();
        }


        // Catches Throwable so a missing or failing device-ID library cannot break init; this runs
        // in every process that gets this far.
        try {
            MdidSdkHelper.InitSdk(AdSdkManager.getApplication(), true, OaidSupportListener.INSTANCE);
            StringDecoder.decode("");

            StringDecoder.decode("");
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        super.initWhenActivityStart(activity);
        // needHandleActivityStart is cleared whatever the outcome, so the permission check runs at
        // most once per source instance, and never below API 23.
        if (needHandleActivityStart && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission(activity);
        }
        needHandleActivityStart = false;
    }

    @Override
    public boolean isVideoAd(int adType) {
        boolean videoAd = adType == 6 || adType == 5;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return videoAd;
    }

    @Override
    public boolean canCache(int adType) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Returns true for every ad type, whatever the argument.
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission(Activity activity) {
        // Each flag is set only when the matching permission is missing; permissions already
        // granted leave the SDK flags as they are.
        if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        // Either of two missing permissions is enough to set the location flag.
        if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        SharePrefenceUtils sp = new SharePrefenceUtils(activity, StringDecoder.decode(""));
        // The stored flag makes the app-list setting happen only on the first start with no saved
        // flag; later starts find it true and skip it.
        if (!sp.getBoolean(permissionRequestedKey, false)) {
            sp.putBoolean(permissionRequestedKey, true);
            // 提供应用列表权限供广告SDK使用
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
