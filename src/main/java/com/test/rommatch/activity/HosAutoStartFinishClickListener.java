/*
 * Click listener that closes the auto-start guide activity it was built with, then reports the
 * clicked view to the Sensors Data analytics helper.
 */
package com.test.rommatch.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/* 点击后关闭引导页 */
public final class HosAutoStartFinishClickListener implements View.OnClickListener {
    public final HosAutoStartGuideActivity activity;

    public HosAutoStartFinishClickListener(HosAutoStartGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // finish only asks the activity to close, so the tracking call below still runs with the
        // clicked view.
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
