/*
 * Click handler for the widget guide dialog's add button: it reports a statistic, asks
 * AppWidgetUtils to add widget shortcuts, and then closes the dialog.
 */
package com.xm.ark.support.functions.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.statistics.AdStatsReporter;

public final class AddShortcutClickListener implements View.OnClickListener {
    public final WidgetGuideDialog dialog;

    @Override
    public final void onClick(View view) {
        // The reporter is fetched with the dialog's context, while the shortcut request uses the
        // clicked view's context.
        AdStatsReporter.getInstance(this.dialog.getContext()).reportKeyValue(StringDecoder.decode(""), StringDecoder.decode(""));
        AppWidgetUtils.addAppWidgetShortCuts(view.getContext());
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public AddShortcutClickListener(WidgetGuideDialog dialog) {
        this.dialog = dialog;
    }
}
