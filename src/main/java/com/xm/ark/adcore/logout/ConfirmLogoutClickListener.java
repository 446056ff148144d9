/*
 * Handles the final confirm tap on the logout hint screen. It passes false, false to
 * DeviceActivateManager.updateAgreed, then sends a config request whose outcome goes to
 * LogoutSuccessListener or LogoutErrorListener, both bound to the same activity. Last, it reports
 * the tap to Sensors analytics.
 */
package com.xm.ark.adcore.logout;

import android.os.Build;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.ad.controller.NetRequestManager;
import com.xm.ark.deviceActivate.DeviceActivateManager;

import java.util.Objects;

/**
 * 最终的确认注销
 */
public final class ConfirmLogoutClickListener implements View.OnClickListener {

    public final LogoutHintActivity activity;

    public ConfirmLogoutClickListener(LogoutHintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LogoutHintActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Runs before the request is sent, so the flags stay cleared even if the request later
        // fails.
        DeviceActivateManager.getInstance().updateAgreed( false, false);
        NetRequestManager.getInstance(activity).requestConfig(new LogoutSuccessListener(activity), new LogoutErrorListener(activity));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
