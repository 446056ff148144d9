package unnamed

import com.obraren.tool.statistics.SensorsTracker
import org.json.JSONObject

/** Sends the call-show screens' analytics events, with the action and text that they name. */
object AnalyticsTracker {
    @JvmStatic
    fun trackEvent(eventId: String, action: String? = null, text: String? = null) =
        SensorsTracker.trackEvent3(eventId, JSONObject().put("action", action).put("text", text))

    @JvmStatic
    fun trackAction(eventId: String, action: String) = trackEvent(eventId, action)

    @JvmStatic
    fun trackPageShow(page: String) = trackEvent(page)
}
