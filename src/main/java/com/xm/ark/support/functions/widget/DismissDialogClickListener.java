/*
 * Click handler that closes the widget guide dialog it was built with and then passes the click on
 * to Sensors Data auto-tracking.
 */
package com.xm.ark.support.functions.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final WidgetGuideDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public DismissDialogClickListener(WidgetGuideDialog dialog) {
        this.dialog = dialog;
    }
}
