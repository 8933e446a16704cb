/*
 * Sends each consented event to Tealium as a user-action or screen event, with a set of shared
 * context params added to the event's own. The shared params combine app, session and consent
 * data, previous-page data from AnalyticsHolder, login and customer fields, the store country and
 * a deeplink customer id. All of these except the three fields are read fresh on each track call.
 */
package analytics

import com.velnerix.bbm.app.analytics.AnalyticsCallbacks
import com.velnerix.bbm.app.analytics.AnalyticsHolder
import com.velnerix.bbm.app.analytics.ProductTrackingParams
import com.velnerix.bbm.app.tracking.SessionId
import com.google.android.gms.iid.InstanceID
import com.velnerix.bbm.app.analytics.events.AnalyticsEventData
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import com.velnerix.bbm.app.analytics.tealium.TealiumEvent
import com.velnerix.bbm.app.analytics.tealium.TealiumScreenEvent
import com.velnerix.bbm.app.analytics.tealium.TealiumUserActionEvent
import logging.Logger2
import app.config2.AccountSettings
import com.velnerix.bbm.app.repository.CustomerLocalSource
import app.storage.PreferencesManager
import com.tealium.core.Tealium

class TealiumTracker(
    private val analyticsTrackerHistory: AnalyticsHolder,
    private val analyticsUserDataRepository: CustomerLocalSource,
    instanceIdProvider: InstanceID,
    analyticsSessionProvider: SessionId,
    private val preferencesManager: PreferencesManager,
    private val config: AccountSettings,
    private val tealium: Tealium
) : AnalyticsCallbacks {

    /**
     * These three are captured once at construction, so a tracker instance keeps the same app,
     * instance and session ids for its whole life.
     */
    private val appId = config.subtitle
    private val instanceId: String = instanceIdProvider.id
    private val sessionId: String = analyticsSessionProvider.sessionId

    /**
     * consentCS is normally true when it is sent, because track returns early when consent is off.
     */
    private fun baseParams() =
        mapOf(
            "appId" to appId,
            "trackingId" to instanceId,
            "appsessionid" to sessionId,
            "consentCS" to preferencesManager.isUserAgreedToShareAnalytics()
        )

    /**
     * The five maps use distinct keys, so the putAll order does not change the result here. A key
     * added to two of them would keep the value from the later call.
     */
    private fun allParams() =
        mutableMapOf<String, Any?>().apply {
            putAll(baseParams())
            putAll(previousPageParams())
            putAll(userParams())
            putAll(storeParams())
            putAll(customerParams())
        }

    private fun customerParams() = mapOf(
        "deeplink_customer_id" to preferencesManager.getDeeplinkCustomerId()
    )

    /**
     * With no tracker in the holder this adds no keys at all; otherwise the three keys are added
     * even if the stored values are null. Those nulls are dropped later in track.
     */
    private fun previousPageParams() = mutableMapOf<String, Any?>().apply {
        val lastTrackerDataForCurrentIteration = analyticsTrackerHistory.getTracker()
        if (lastTrackerDataForCurrentIteration != null) {
            put("basicPreviousPageURL", lastTrackerDataForCurrentIteration.get("basicPageURL"))
            put("basicPreviousPageId", lastTrackerDataForCurrentIteration.get("basicPageId"))
            put("basicPreviousPageName", lastTrackerDataForCurrentIteration.get("basicPageName"))
        }
    }

    private fun storeParams() =
        mapOf("basicStoreSelected" to config.countryName)

    /**
     * basicLoggedIn is always present as "Yes" or "No", and the four user keys appear only when a
     * customer is stored locally.
     */
    private fun userParams() =
        mutableMapOf<String, Any?>().apply {
            put("basicLoggedIn", if (preferencesManager.isLoggedIn()) "Yes" else "No")
            analyticsUserDataRepository.getCustomer()?.run {
                put("userId", id)
                put("userCity", city)
                put("userCountry", country)
                put("userPostCode", postCode)
            }
        }

    override fun track(analyticsEventData: AnalyticsEventData, analyticsEventType: AnalyticsEventType) {
        if (!preferencesManager.isUserAgreedToShareAnalytics()) {
            return
        }

        // Event params are added after the shared ones, so an event key such as "appId" overrides
        // the shared value. Null-valued entries are then removed before sending.
        val allEventParams = with(ProductTrackingParams) {
            (allParams() + analyticsEventData.params)
                .filterValues { it != null }.withoutNullValues()
        }

        // A missing name is still sent, under a fixed placeholder, unlike the AppsFlyer path,
        // which drops such events.
        val eventName = analyticsEventData.eventName ?: "unknown_event_name"

        // The event type only picks the Tealium wrapper class; both get the same name and params.
        val message: TealiumEvent = when(analyticsEventType) {
            AnalyticsEventType.USER_ACTION -> TealiumUserActionEvent(eventName, allEventParams)
            AnalyticsEventType.SCREEN_DISPLAYED -> TealiumScreenEvent(eventName, allEventParams)
        }
        Logger2.logger.debug("Tealium event tracked:\n${message.describe()}")
        tealium.track(message)
    }

    override fun onEnabledChanged(enabled: Boolean) {
        // n / a
    }
}
