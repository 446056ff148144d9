/*
 * Closes a FeedbackDialog when a view is clicked. It records an analytics event, dismisses the
 * dialog even if its state has already been saved, and then reports the click to the Sensors
 * auto-track helper.
 */
package com.quavafen.callmodule.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callshow.StringDecoder
import unnamed.AnalyticsTracker

class DismissOnClickListener(
    val dialog: FeedbackDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        (dialog as DialogFragment).run {
            AnalyticsTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
