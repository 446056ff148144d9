/*
 * Handles the feedback button in FeedbackDialog. It logs an action, opens the feedback screen from
 * the dialog's host activity, and reports the click to Sensors.
 */
package com.quavafen.callmodule.dialog

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callshow.StringDecoder
import com.xm.ark.support.functions.FunctionEntrance
import unnamed.AnalyticsTracker

/**
 * requireActivity throws IllegalStateException if the dialog is no longer attached when the click
 * arrives.
 */
class OpenFeedbackClickListener(@JvmField val dialog: FeedbackDialog) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val defaultFlag = FeedbackDialog.DEFAULT_FLAG
        AnalyticsTracker.trackAction(StringDecoder.decode(""), StringDecoder.decode(""))
        FunctionEntrance.launchUserFeedBackActivity(dialog.requireActivity())
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
