/*
 * Sends consented events to Urban Airship through AnalyticsEventBuilder and sets or clears the
 * user id through the UAirship singleton. Events carry their name, params and payload unchanged.
 * Enable/disable notifications are ignored.
 */
package analytics

import com.velnerix.bbm.app.analytics.lifecycle.AnalyticsLifecycle
import com.velnerix.bbm.app.analytics.AnalyticsCallbacks
import app.analytics.events.AnalyticsEventBuilder
import com.velnerix.bbm.app.analytics.events.AnalyticsEventData
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import app.storage.PreferencesManager
import com.urbanairship.UAirship

class UrbanAirshipTracker(
    private val preferencesManager: PreferencesManager
) : AnalyticsCallbacks, AnalyticsLifecycle {

    /**
     * Unlike track, this runs without a consent check.
     */
    override fun setUserId(id: String) {
        UAirship.N().p().O(id)
    }

    override fun track(analyticsEventData: AnalyticsEventData, analyticsEventType: AnalyticsEventType) {
        if (!preferencesManager.isUserAgreedToShareAnalytics()) {
            return
        }

        // Name, params and payload pass straight to the builder, which sends the event in the same
        // chain; no null-name check is done here.
        AnalyticsEventBuilder(analyticsEventData.eventName)
            .addParams(analyticsEventData.params)
            .setPayload(analyticsEventData.payload)
            .build()
            .send()
    }

    override fun onEnabledChanged(enabled: Boolean) {
        // n / a
    }

    override fun clearUserId() {
        UAirship.N().p().Q()
    }
}
