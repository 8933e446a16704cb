/*
 * Forwards analytics events and user-id changes to AppsFlyer, but only events that have user
 * consent and a non-empty name. Events are sent straight through the AppsFlyerLib singleton with
 * the stored Context. The user id is set and cleared through the injected AppsFlyerManager.
 * Enable/disable notifications are ignored here.
 */
package analytics

import com.velnerix.bbm.app.analytics.lifecycle.AnalyticsLifecycle
import com.velnerix.bbm.app.analytics.AnalyticsCallbacks
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.velnerix.bbm.app.analytics.appsflyer.AppsFlyerManager
import com.velnerix.bbm.app.analytics.events.AnalyticsEventData
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import logging.Logger2
import app.storage.PreferencesManager

class AppsFlyerTracker(
    private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val appsFlyerAnalytics: AppsFlyerManager
) : AnalyticsCallbacks, AnalyticsLifecycle {

    override fun setUserId(id: String) {
        appsFlyerAnalytics.setUserId(id)
    }

    override fun track(analyticsEventData: AnalyticsEventData, analyticsEventType: AnalyticsEventType) {
        // Consent is re-read from preferences on every call, so a change takes effect on the next
        // event; setUserId and clearUserId do not check it.
        if (!preferencesManager.isUserAgreedToShareAnalytics()) {
            return
        }

        // A null or "" name is logged and dropped rather than sent as a nameless event.
        if (analyticsEventData.eventName.isNullOrEmpty()) {
            Logger2.logger.info("Can't log AppsFlyer event without name")
            return
        }

        // Params go through as they are; the success log after this line runs whether or not
        // AppsFlyer accepts the event.
        AppsFlyerLib.getInstance().logEvent(context, analyticsEventData.eventName, analyticsEventData.params)
        Logger2.logger
            .info("AppsFlyer event logged with: name= \"${analyticsEventData.eventName}\", params= ${analyticsEventData.params}")
    }

    override fun onEnabledChanged(enabled: Boolean) {
        // n / a
    }

    override fun clearUserId() {
        appsFlyerAnalytics.clearUserId()
    }
}
