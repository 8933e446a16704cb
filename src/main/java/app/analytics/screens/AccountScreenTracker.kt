/*
 * Builds screen-displayed analytics events for two account screens and passes each one to the
 * injected listener right after building it. Each event goes only to the Tealium provider. Its
 * basicPageName parameter repeats the event name, and basicPageType is fixed to "My Account".
 */
package app.analytics.screens

import app.analytics.events.AnalyticsEventSpecBuilder
import analytics.tracking.EventListener
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import app.analytics.screentracking.AnalyticsScreenTracker
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType

class AccountScreenTracker(private val dispatchAnalyticsEvent: EventListener) : AnalyticsScreenTracker {

    override fun trackAccountInformationScreen() {
        val event = AnalyticsEventSpecBuilder("D_DIY_My_Account_Information").apply {
            addTrackers(AnalyticsProvider.TEALIUM)
            setType(AnalyticsEventType.SCREEN_DISPLAYED)
            addParamPairs(
                "basicPageName" to "D_DIY_My_Account_Information",
                "basicPageType" to "My Account"
            )
        }.build()
        dispatchAnalyticsEvent.track(event)
    }

    /**
     * This has the same shape as the account information event, and only the name differs, so the
     * event name and the basicPageName literal must be changed together.
     */
    override fun trackOpenSourceLicensesScreen() {
        val event = AnalyticsEventSpecBuilder("D_DIY_Open_Source_Licenses").apply {
            addTrackers(AnalyticsProvider.TEALIUM)
            setType(AnalyticsEventType.SCREEN_DISPLAYED)
            addParamPairs(
                "basicPageName" to "D_DIY_Open_Source_Licenses",
                "basicPageType" to "My Account"
            )
        }.build()
        dispatchAnalyticsEvent.track(event)
    }
}
