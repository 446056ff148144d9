/*
 * Click listener for the back button of SceneSdkSignFuliActivity: it finishes the activity it was
 * given, then passes the clicked view to SensorsDataAutoTrackHelper.trackViewOnClick to record the
 * click.
 */
package com.xm.ark.support.functions.sign_fuli;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final SceneSdkSignFuliActivity activity;

    public FinishActivityClickListener(SceneSdkSignFuliActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
