/*
 * Per-item click listener built with its adapter and position; a click hands the view to
 * SensorsData's auto-track helper.
 */
package com.quavafen.callmodule.fakepage

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class PositionClickListener(
    private val adapter: FakeCallShowListAdapter,
    private val position: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
