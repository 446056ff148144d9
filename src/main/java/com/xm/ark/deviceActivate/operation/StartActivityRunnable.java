/*
 * Runnable posted to the UI thread by DeviceActivateManager.showNoticeActivity; it starts
 * AppStopOperationActivity from the context it was built with.
 */
package com.xm.ark.deviceActivate.operation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class StartActivityRunnable implements Runnable {

    public final Context context;

    @Override
    public final void run() {
        Context localContext = this.context;
        int localDefaultCode = AppStopOperationActivity.DEFAULT_CODE;
        Intent localIntent = new Intent(localContext, AppStopOperationActivity.class);
        // The context passed in is the Application, and Android requires FLAG_ACTIVITY_NEW_TASK
        // when an activity is started from a non-Activity context.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localContext.startActivity(localIntent);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public StartActivityRunnable(Context paramContext) {
        this.context = paramContext;
    }
}
