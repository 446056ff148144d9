/*
 * Toggles the ringtone preview for one theme item. A click reports RINGTONE_STOP if the theme's
 * ringtone is playing and RINGTONE_PLAYING otherwise, along with the item's position, then logs
 * the click to analytics.
 */
package com.quavafen.callmodule.ringtone.adapter

import android.os.Build
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.data.model.ThemeData

class ThemeClickListener(
    val themeData: ThemeData,
    val listener: ((Int, RingtoneItemAdapter.RingtoneItemClickType, ThemeData) -> Unit)?,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val themeData = themeData
        val listener = listener
        val position = position
        // Only the request is sent, and isPlayingRingtone is not changed here. The caller must
        // update it, or the next click sends the same type again.
        if (themeData.isPlayingRingtone) {
            listener?.invoke(position, RingtoneItemAdapter.RingtoneItemClickType.RINGTONE_STOP, themeData)
        } else {
            listener?.invoke(position, RingtoneItemAdapter.RingtoneItemClickType.RINGTONE_PLAYING, themeData)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
