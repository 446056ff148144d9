package unnamed

import org.json.JSONObject

/** Call-show analytics: sends each event with its action and text as properties through SensorsTracker. */
object AnalyticsTracker {
    @JvmStatic
    fun trackEvent(eventId: String, action: String, text: String = "") {
        com.obraren.tool.statistics.SensorsTracker.trackEvent3(eventId, JSONObject().put("action", action).put("text", text))
    }
}
