/*
 * Forwards every tracked analytics event, unchanged, to the injected dispatcher to satisfy the
 * EventListener contract.
 */
package analytics.tracking

import app.analytics.model.AnalyticsEvent
import com.velnerix.bbm.app.analytics.AnalyticsEventDispatcher

class AnalyticsEventSender(private val analyticsEventDispatcher: AnalyticsEventDispatcher) : EventListener {

    override fun track(event: AnalyticsEvent) {
        analyticsEventDispatcher.dispatchEvent(event)
    }
}
