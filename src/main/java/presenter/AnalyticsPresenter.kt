package presenter

import analytics.tracking.EventListener
import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType

/**
 * The app info page's analytics (AppInfoFragment): its screen view on each resume and the opening
 * of the open-source licences, sent as the account pages send theirs.
 */
class AnalyticsPresenter(private val dispatchAnalyticsEvent: EventListener) {

    fun onViewResumed() {
        val event = with(AnalyticsEventSpecBuilder(SCREEN_NAME)) {
            addTrackers(AnalyticsProvider.TEALIUM)
            setType(AnalyticsEventType.SCREEN_DISPLAYED)
            addParamPairs("basicPageName" to SCREEN_NAME, "basicPageType" to "My Account")
            build()
        }
        dispatchAnalyticsEvent.track(event)
    }

    fun onLicensesOpened() {
        val event = with(AnalyticsEventSpecBuilder(null)) {
            addParamPairs(
                "eventCategory" to "Navigation",
                "eventAction" to "App info",
                "eventLabel" to "Acknowledgements"
            )
            addTrackers(AnalyticsProvider.TEALIUM)
            build()
        }
        dispatchAnalyticsEvent.track(event)
    }

    private companion object {
        const val SCREEN_NAME = "D_DIY_My_Account_App_Info"
    }
}
