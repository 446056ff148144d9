package unnamed

/** The screens' behaviour events: an event with its source and text, or a numbered event. */
object EventTracker {
    @JvmStatic
    fun trackEvent(eventId: String, source: String?, text: String?) = AnalyticsTracker.trackEvent(eventId, null, text, source)

    @JvmStatic
    fun keyBehaviorInEvent(eventId: String, action: String?, text: String?) = AnalyticsTracker.trackEvent(eventId, action, text)

    @JvmStatic
    fun track(eventNumber: Int, text: String?) = AnalyticsTracker.trackEvent(eventNumber.toString(), null, text)

    @JvmStatic
    fun track(eventId: String, action: String?, text: String?, source: String?, eventNumber: Int) =
        AnalyticsTracker.trackEvent(eventId.ifEmpty { eventNumber.toString() }, action, text, source)
}
