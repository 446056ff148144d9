/*
 * Click handler for the cancel button of the account picker. It hangs up the current call,
 * finishes the activity, and dismisses the sheet.
 */
package com.quavafen.callmodule.ui.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callmodule.call.CallManager;

public final class CancelClickListener implements View.OnClickListener {
    public final CallActivity activity;

    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        CallManager.getInstance().hangUp();
        // finish also removes any overlay and notification, through closeNotifyAndFloatWindow.
        this.activity.finish();
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public CancelClickListener(CallActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
