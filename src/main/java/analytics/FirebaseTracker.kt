/*
 * Never sends events itself and only reacts to the analytics on/off switch. When the switch
 * changes, it turns Firebase collection on or off and sets the consent flags to match.
 */
package analytics

import com.velnerix.bbm.app.analytics.AnalyticsCallbacks
import com.google.firebase.analytics.ConsentBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.velnerix.bbm.app.analytics.events.AnalyticsEventData
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType

class FirebaseTracker(
    private val firebaseAnalytics: FirebaseAnalytics
) : AnalyticsCallbacks {
    /**
     * Left empty, so no event reaches Firebase through this tracker; only onEnabledChanged has an
     * effect.
     */
    override fun track(analyticsEventData: AnalyticsEventData, analyticsEventType: AnalyticsEventType) {
        // Do nothing
    }

    /**
     * Collection and consent are both updated, so disabling stops collection and also marks
     * consent as DENIED; enabled=true grants everything.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)

        val consentStatus = if (enabled) {
            FirebaseAnalytics.ConsentStatus.GRANTED
        } else {
            FirebaseAnalytics.ConsentStatus.DENIED
        }

        // The same status is applied to all four consent types
        firebaseAnalytics.setConsent(
            ConsentBuilder().apply {
                adStorage = consentStatus
                analyticsStorage = consentStatus
                adUserData = consentStatus
                adPersonalization = consentStatus
            }.asMap()
        )
    }
}
