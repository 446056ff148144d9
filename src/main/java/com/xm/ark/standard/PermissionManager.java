/*
 * Singleton that decides whether to ask for a permission and reports the outcome to ActivateHelper
 * as state 1 or 2. requestPermission checks, in order, a channel match, the SDK level, whether the
 * permission is already granted, and a 24-hour throttle; each early exit reports a state without
 * asking. Otherwise it saves the request time to shared preferences, schedules a statement overlay
 * through PermissionStatementLauncher and asks through PermissionUtils. Grant and denial both
 * cancel the overlay before reporting.
 */
package com.xm.ark.standard;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.deviceActivate.ActivateHelper;

import java.util.List;

import unnamed.ChannelResolver;

public class PermissionManager {

    private static final String prefKey = StringDecoder.decode("");
    private static PermissionManager instance;
    /**
     * Millis of the last request, loaded from preferences in the constructor; 0 means none is
     * known and turns the throttle off.
     */
    private long lastRequestTime;
    private PermissionStatementLauncher launcher;

    private PermissionManager() {
        SharePrefenceUtils pref = new SharePrefenceUtils(AdSdkManager.getApplication(), StringDecoder.decode(""));
        lastRequestTime = pref.getLong(StringDecoder.decode(""));
        pref.getLong(StringDecoder.decode(""));
        launcher = new PermissionStatementLauncher();
    }

    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    public void showStatement(String text) {
        launcher.scheduleLaunch(text);
    }

    public void cancelLaunch() {
        launcher.cancelPending();
    }

    public void requestPermission(final Context context) {
        // The channel check comes first, so a matching channel reports 1 without any SDK or
        // permission check.
        if (StringDecoder.decode("").equals(ChannelResolver.getChannel(context))) {
            ActivateHelper.getInstance().onAppStateChanged(1);
            return;
        }
        // Below API 23 permissions are granted at install time, so state 1 is reported without
        // asking.
        if (Build.VERSION.SDK_INT < 23) {
            StringDecoder.decode("");
            ActivateHelper.getInstance().onAppStateChanged(1);
            return;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            StringDecoder.decode("");
            ActivateHelper.getInstance().onAppStateChanged(2);
            return;
        }
        // An already granted permission reports 1 and never opens a prompt.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            StringDecoder.decode("");
            ActivateHelper.getInstance().onAppStateChanged(1);
            return;
        }

        if (lastRequestTime != 0) {
            long diff = System.currentTimeMillis() - lastRequestTime;
            // 86400000 ms is 24 hours; a request made 10 hours ago gives 36000000, which is below
            // the limit and reports 2, while one made 25 hours ago continues.
            if (diff < 86400000L) {
                StringDecoder.decode("");
                ActivateHelper.getInstance().onAppStateChanged(2);
                return;
            }
        }

        StringDecoder.decode("");
        String permission = StringDecoder.decode("");
        long time = System.currentTimeMillis();
        SharePrefenceUtils pref = new SharePrefenceUtils(AdSdkManager.getApplication(), StringDecoder.decode(""));
        // The time is persisted before the prompt opens, so the request counts even if the process
        // ends before an answer.
        pref.putLong(permission, time);

        // The in-memory time only changes when the permission matches this comparison; otherwise
        // later calls in this process keep using the older value.
        if (StringDecoder.decode("").equals(permission)) {
            lastRequestTime = time;
        } else if (StringDecoder.decode("").equals(permission)) {
        }

        String statement = "";

        // The overlay appears 500 ms later; an answer that arrives sooner cancels it, so it never
        // shows.
        showStatement(statement);

        PermissionUtils.permission(StringDecoder.decode(""))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, final ShouldRequest shouldRequest) {
                        // again(true) goes straight on with the request after a rationale, without
                        // extra UI.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // cancelLaunch drops a pending launch and posts the event that finishes an
                        // open statement activity.
                        cancelLaunch();
                        ActivateHelper.getInstance().onAppStateChanged(1);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        cancelLaunch();
                        ActivateHelper.getInstance().onAppStateChanged(2);
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // Makes the helper activity that hosts the prompt full screen.
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();
    }
}
