/*
 * Sends a SETTING click for one theme item and blocks repeat taps. The click view is made
 * unclickable, the listener runs, and the view becomes clickable again after delayMillis.
 */
package com.quavafen.callmodule.ringtone.adapter

import android.os.Build
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.callmodule.data.model.ThemeData

class SingleClickListener(
    private val clickView: View,
    private val delayMillis: Long,
    private val listener: ((Int, RingtoneItemAdapter.RingtoneItemClickType, ThemeData) -> Unit)?,
    private val position: Int,
    private val themeData: ThemeData
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Disabling before the listener runs means further taps on clickView are ignored until the
        // delay ends: with delayMillis 500, taps in the next half second do nothing.
        clickView.isClickable = false
        listener?.invoke(position, RingtoneItemAdapter.RingtoneItemClickType.SETTING, themeData)
        clickView.postDelayed({
            clickView.isClickable = true
            for (i in 0 until 10) {
            }
        }, delayMillis)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
