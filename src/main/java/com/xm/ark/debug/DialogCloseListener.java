/*
 * Click listener that finishes the FeedTestDialogActivity it was built with, then reports the
 * click to SensorsDataAutoTrackHelper for analytics.
 */
package com.xm.ark.debug;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DialogCloseListener implements View.OnClickListener {
    public final FeedTestDialogActivity dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        for (int i = 0; i < 10; i++) {}
    }

    public DialogCloseListener(FeedTestDialogActivity feedTestDialogActivity) {
        this.dialog = feedTestDialogActivity;
    }
}
