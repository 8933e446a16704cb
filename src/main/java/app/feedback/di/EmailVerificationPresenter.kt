package app.feedback.di

import analytics.tracking.EventListener
import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.feedback.SurveyTriggerSdk
import emailverification.Presenter

/**
 * The e-mail verification screen shown once an account is registered: each time it comes to the
 * front its page view goes to Tealium (as the registration screen reports its own) and the
 * feedback survey SDK gets the screen's trigger (as the order confirmation raises its own), so a
 * survey set up for it can run.
 */
class EmailVerificationPresenter(
    private val triggerManager: SurveyTriggerSdk,
    private val dispatchAnalyticsEvent: EventListener
) : Presenter {

    override fun onResume() {
        dispatchAnalyticsEvent.track(
            AnalyticsEventSpecBuilder(PAGE_NAME).apply {
                addTrackers(AnalyticsProvider.TEALIUM)
                setType(AnalyticsEventType.SCREEN_DISPLAYED)
                addParamPairs(
                    Pair("basicPageName", PAGE_NAME),
                    Pair("basicPageType", "Sign In and Register")
                )
            }.build()
        )
        triggerManager.sendEvent("OnEmailVerificationScreen")
    }

    private companion object {
        const val PAGE_NAME = "D_DIY_Customer_Email_Verification"
    }
}
