package analytics.tracking

import app.analytics.model.AnalyticsEvent

/**
 * Takes analytics events from presenters and trackers and hands them on to the analytics
 * providers ([AnalyticsEventSender] is the app's one).
 */
interface EventListener {

    fun track(event: AnalyticsEvent)
}
