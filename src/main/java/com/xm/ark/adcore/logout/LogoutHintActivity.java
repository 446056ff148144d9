/*
 * Logout hint screen built from three panels: logging out, logged out, and a confirm-cancel panel.
 * onCreate reads a submitted flag and a submit time from shared preferences, then shows either the
 * logging-out or the logged-out panel with a description that embeds the formatted time. Wording
 * changes when the logout UI style is InfoClear. The cancel buttons switch between the logging-out
 * and confirm panels, the confirm button hands off to ConfirmLogoutClickListener, and both exit
 * buttons end the device-activation flow and close every activity.
 */
package com.xm.ark.adcore.logout;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.utils.TextViewUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.deviceActivate.operation.DeviceActivateManager;

import unnamed.TimeFormatter;

/**
 * 退出提示
 */
public class LogoutHintActivity extends BaseActivity {

    public static final int NO_FLAG = 0;
    private View loggingOutView;
    private View loggedOutView;
    private View cancelConfirmView;

    /**
     * LaunchLogoutRunnable calls this before starting the screen, so personalized ads are already
     * off while the hint shows.
     */
    public static void prepareLogoutHint() {
        AdSdkManager.setPersonalizedAds(false);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_hint_sceneadsdk);
        loggingOutView = findViewById(R.id.view_logouting);
        loggedOutView = findViewById(R.id.view_logouted);
        cancelConfirmView = findViewById(R.id.view_cancel_confirm);
        TextView tvLogoutingTitle = findViewById(R.id.tv_logouting_title);
        TextView tvLogoutedTitle = findViewById(R.id.tv_logouted_title);
        // 清除个性化信息的提示语将有所改变
        if (AdSdkManager.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
            tvLogoutingTitle.setText(StringDecoder.decode(""));
            tvLogoutedTitle.setText(StringDecoder.decode(""));
            TextView tvCancelDesc = findViewById(R.id.tv_cancel_desc);
            tvCancelDesc.setText(StringDecoder.decode(""));
            TextViewUtils.setTextMedium(tvCancelDesc);
        }
        TextViewUtils.setTextMedium(tvLogoutingTitle);
        TextViewUtils.setTextMedium(tvLogoutedTitle);

        TextViewUtils.setTextMedium((TextView) findViewById(R.id.tv_cancel_confirm_title));

        findViewById(R.id.btn_logouting_exit).setOnClickListener(v -> {
            logoutAndExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextView tvCancel = findViewById(R.id.btn_logouting_cancel);
        // 清除个性化信息的提示语将有所改变
        if (AdSdkManager.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
            tvCancel.setText(StringDecoder.decode(""));
        }
        // INVISIBLE keeps the hidden panel's layout space, so swapping panels does not reflow the
        // screen.
        tvCancel.setOnClickListener(v -> {
            loggingOutView.setVisibility(View.INVISIBLE);
            cancelConfirmView.setVisibility(View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Undoes the cancel tap: the logging-out panel returns and the confirm panel hides.
        findViewById(R.id.btn_cancel_cancel).setOnClickListener(v -> {
            loggingOutView.setVisibility(View.VISIBLE);
            cancelConfirmView.setVisibility(View.INVISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Confirming sends the request. The panel stays shown until the success callback finishes
        // this activity.
        findViewById(R.id.btn_cancel_ok).setOnClickListener(new ConfirmLogoutClickListener(this));
        // Same exit path as the exit button on the logging-out panel.
        findViewById(R.id.btn_logouted_exit).setOnClickListener(v -> {
            logoutAndExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The flag and the time come from the same preferences file. The time is formatted in both
        // branches below, whatever the flag says.
        SharePrefenceUtils pref = new SharePrefenceUtils(AdSdkManager.getApplication(), StringDecoder.decode(""));
        boolean isLogoutSubmitted = pref.getBoolean(StringDecoder.decode(""), false);
        long logoutSubmitTime = pref.getLong(StringDecoder.decode(""));
        // A submitted logout shows the logging-out panel with a two-line description. The first
        // line is a prefix, the formatted time and a style-dependent piece; the second line is
        // also style-dependent.
        if (isLogoutSubmitted) {
            loggingOutView.setVisibility(View.VISIBLE);
            StringBuffer logoutedTimeDesb = new StringBuffer();
            logoutedTimeDesb.append(StringDecoder.decode(""));
            logoutedTimeDesb.append(TimeFormatter.format(logoutSubmitTime, StringDecoder.decode("")));
            if (AdSdkManager.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
                logoutedTimeDesb.append(StringDecoder.decode(""));
                logoutedTimeDesb.append("\n");
                logoutedTimeDesb.append(StringDecoder.decode(""));
            } else {
                logoutedTimeDesb.append(StringDecoder.decode(""));
                logoutedTimeDesb.append("\n");
                logoutedTimeDesb.append(StringDecoder.decode(""));
            }
            ((TextView) findViewById(R.id.tv_logouting_desc)).setText(logoutedTimeDesb);
        } else {
            // Otherwise the logged-out panel shows a prefix, the formatted time and one
            // style-dependent suffix on a single line.
            loggedOutView.setVisibility(View.VISIBLE);
            StringBuffer logoutedTimeDesb = new StringBuffer();
            logoutedTimeDesb.append(StringDecoder.decode(""));
            logoutedTimeDesb.append(TimeFormatter.format(logoutSubmitTime, StringDecoder.decode("")));
            if (AdSdkManager.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
                logoutedTimeDesb.append(StringDecoder.decode(""));
            } else {
                logoutedTimeDesb.append(StringDecoder.decode(""));
            }
            ((TextView) findViewById(R.id.tv_logouted_desc)).setText(logoutedTimeDesb);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Clears the flow-started flag and finishes the flow with false, where the success callback
     * passes true. It then finishes every activity in the app, this one included.
     */
    private void logoutAndExit() {
        DeviceActivateManager.getInstance().setFlowStarted(false);
        DeviceActivateManager.getInstance().finishFlow(false);
        ActivityUtils.finishAllActivities();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Not calling super is what stops the default finish, so the back key leaves the screen as it
     * is.
     */
    @Override
    public void onBackPressed() {
        // 不处理返回键
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
