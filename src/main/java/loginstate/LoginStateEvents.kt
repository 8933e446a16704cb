/*
 * Builds a new analytics event on each call, sent to Tealium only, that records whether the user
 * is signed in.
 */
package loginstate

import app.analytics.events.AnalyticsEventSpecBuilder
import app.analytics.model.AnalyticsEvent
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import utils.pairOf

/**
 * The login state tracked when the account page opens the contact preferences.
 */
object LoginStateEvents {

    fun loggedIn(): AnalyticsEvent = create(true)

    fun loggedOut(): AnalyticsEvent = create(false)

    /**
     * Both builders share one event name and page type; only basicLoggedIn differs, true giving
     * "Yes" and false "No".
     */
    private fun create(loggedIn: Boolean): AnalyticsEvent =
        AnalyticsEventSpecBuilder("D_DIY_My_Account_Contact_Preferences").apply {
            addTrackers(AnalyticsProvider.TEALIUM)
            addParamPairs(
                pairOf("basicPageType", "My Account"),
                pairOf("basicLoggedIn", if (loggedIn) "Yes" else "No")
            )
        }.build()
}
