/*
 * Closes the given daily-special-song screen when a view is clicked, then reports that click to
 * Sensors Data analytics.
 */
package com.quavafen.callmodule.ringtone.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FinishActivityClickListener(val activity: DailySpecialSongActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
