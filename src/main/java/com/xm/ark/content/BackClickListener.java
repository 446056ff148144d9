/*
 * Closes the ContentActivity it was built with when the action-bar back button is clicked, then
 * reports the click to Sensors Data auto-tracking.
 */
package com.xm.ark.content;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BackClickListener implements View.OnClickListener {

    public final ContentActivity activity;

    public BackClickListener(ContentActivity activity) {
        this.activity = activity;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // finish runs first, so any relaunch handling in ContentActivity.finish happens before the
        // click is tracked.
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
