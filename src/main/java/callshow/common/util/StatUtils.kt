package callshow.common.util

import unnamed.AnalyticsTracker

/** The new-user guide's analytics events. */
object StatUtils {
    @JvmStatic
    fun trackEvent(eventId: String, action: String? = null) = AnalyticsTracker.trackEvent(eventId, action)
}
