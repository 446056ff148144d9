/*
 * When showPer is true, sends an app_click event to Sensors Analytics with decoded page and module
 * values and empty content and source ids. It then sets the call-show source type to 4.
 */
package com.quavafen.callmodule.ui.fragment

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.callshow.StringDecoder
import org.json.JSONObject

internal fun ThemeShowFragment.trackPageShow(showPer: Boolean) {
    if (showPer) {
        val page = StringDecoder.decode("")
        val ckModule = StringDecoder.decode("")
        try {
            val json = JSONObject()
            json.put("ck_module", ckModule)
            json.put("contentid", "")
            json.put("page", page)
            json.put("csource_id", "")
            // Any exception from building or sending the event is caught, so setCallShowFromType
            // still runs.
            SensorsDataAPI.sharedInstance().track("app_click", json)
        } catch (e: Exception) {
            "\u5f02\u5e38" + e.message
        }
        setCallShowFromType(4)
    }
    if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
}
