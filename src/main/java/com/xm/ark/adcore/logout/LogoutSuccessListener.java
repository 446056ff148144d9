/*
 * Volley success callback for the logout config request. It saves a cancel state of false, false
 * and 0, finishes the hint activity, and ends the device-activation flow with true. The response
 * body is not read.
 */
package com.xm.ark.adcore.logout;

import android.os.Build;

import com.android.volley.Response;
import com.xm.ark.deviceActivate.operation.DeviceActivateManager;

import org.json.JSONObject;

/**
 * 处理请求注销提交后的成功响应
 */
class LogoutSuccessListener implements Response.Listener<JSONObject> {

    final LogoutHintActivity activity;

    LogoutSuccessListener(LogoutHintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // 受理注销成功
        DeviceActivateManager.getInstance().saveCancelState(false, false, 0L);
        activity.finish();
        // Unlike logoutAndExit, this closes only the hint activity, not every activity.
        DeviceActivateManager.getInstance().setFlowStarted(false);
        DeviceActivateManager.getInstance().finishFlow(true);
        for (int i = 0; i < 10; i++) {}
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
