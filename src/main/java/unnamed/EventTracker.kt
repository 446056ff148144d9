package unnamed

/** Sends an analytics event that the code names by its number. */
object EventTracker {
    @JvmStatic
    fun track(eventId: Int, action: String) = AnalyticsTracker.trackEvent(eventId.toString(), action)
}
