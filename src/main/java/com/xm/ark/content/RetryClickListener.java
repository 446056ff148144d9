/*
 * Reruns ContentActivity's config fetch when the error view's refresh button is clicked, then
 * reports the click to Sensors Data auto-tracking.
 */
package com.xm.ark.content;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RetryClickListener implements View.OnClickListener {

    public final ContentActivity activity;

    public RetryClickListener(ContentActivity activity) {
        this.activity = activity;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // retryLoad calls loadContent, which hides the error view and shows loading again.
        ContentActivity.retryLoad(activity);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
