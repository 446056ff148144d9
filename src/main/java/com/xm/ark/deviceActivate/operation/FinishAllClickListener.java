/*
 * Shared click listener for the stop screen's exit button: it finishes every activity through
 * ActivityUtils and then reports the click to the Sensors Data analytics helper. The private
 * constructor means INSTANCE is the one listener used.
 */
package com.xm.ark.deviceActivate.operation;

import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class FinishAllClickListener implements View.OnClickListener {

    public static final FinishAllClickListener INSTANCE = new FinishAllClickListener();

    @Override
    public final void onClick(View paramView) {
        int finishAllClickCode = AppStopOperationActivity.DEFAULT_CODE;
        // Closes all activities, not just the current one, so the app leaves the stop screen
        // entirely.
        ActivityUtils.finishAllActivities();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private FinishAllClickListener() {
    }
}
