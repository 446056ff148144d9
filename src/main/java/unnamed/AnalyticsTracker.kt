package unnamed

import com.obraren.tool.statistics.SensorsTracker
import org.json.JSONObject

/** Sends the call-show screens' analytics events, with the action and text that they name. */
object AnalyticsTracker {
    @JvmStatic
    fun trackEvent(eventId: String, action: String? = null, text: String? = null, source: String? = null) =
        SensorsTracker.trackEvent3(eventId, JSONObject().put("action", action).put("text", text).put("source", source))

    @JvmStatic
    fun trackAction(eventId: String, action: String, text: String? = null) = trackEvent(eventId, action, text)

    @JvmStatic
    fun trackPageShow(page: String) = trackEvent(page)

    @JvmStatic
    fun track(eventId: String, action: String?, text: String? = null, source: String? = null) = trackEvent(eventId, action, text, source)

    @JvmStatic
    fun trackSourceEvent(eventId: String, action: String?, text: String?, source: String?) = track(eventId, action, text, source)

    @JvmStatic
    fun trackPageView(page: String) = trackEvent(page)

    /** The ringtone pages' events: the page and the event's type. */
    fun track(eventId: String, page: String? = null, event_type: String? = null) = trackEvent(eventId, event_type, page)

    /** An event about one song: its name goes with the event as its text. */
    fun trackSongEvent(songName: String, eventId: String, action: String) = trackEvent(eventId, action, songName)

    fun trackPage(page: String) = trackEvent(page)

    @JvmStatic
    fun trackClick(eventId: String, action: String) = trackEvent(eventId, action)

    @JvmStatic
    fun trackShow(page: String) = trackEvent(page)

    /** The title of the main screen's tab that the user selects. */
    @JvmStatic
    fun trackTitle(title: String) = trackEvent(title)

    /** An event of the theme list, by its number. */
    fun eventReport(eventNumber: Int, action: String) = trackEvent(eventNumber.toString(), action)
}

/** Analytics of the permission retry dialog: a tap on one of its buttons, and its showing. */
fun trackClick(eventId: String, action: String) = AnalyticsTracker.trackEvent(eventId, action)

fun trackView(eventId: String) = AnalyticsTracker.trackEvent(eventId)
