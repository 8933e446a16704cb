/*
 * Builds AnalyticsEvent values for three screens: sign-in, the home page and registration. Each
 * function hands the builder its properties grouped by AnalyticsProvider, then spreads the
 * caller's tracker array into addTrackers unchanged and builds. No state is held between calls.
 */
package analytics.tracking

import app.analytics.events.AnalyticsEventSpecBuilder
import app.analytics.model.AnalyticsEvent
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.domain.model.content.Content

object ScreenEvents {

    /**
     * The APPSFLYER map reports the screen name, while the BATCH map sends a generic
     * visited_screen event together with the page name.
     */
    fun createSignInEvent(trackers: Array<AnalyticsProvider>): AnalyticsEvent {
        val builder = AnalyticsEventSpecBuilder("sign-in")
        builder.addProperties(
            AnalyticsProvider.APPSFLYER to mapOf("screen_views" to "sign_in"),
            AnalyticsProvider.BATCH to mapOf("event" to "visited_screen", "basicPageName" to "sign-in")
        )
        builder.addTrackers(*trackers)
        return builder.build()
    }

    fun createHomePageEvent(
        favouriteStoreName: String, pathVpv: String?, trackers: Array<AnalyticsProvider>,
        content: Content?,
    ): AnalyticsEvent {
        // Combines a property that has no provider key with per-provider maps. Only the TEALIUM
        // map carries page details and the selected store name.
        val builder = AnalyticsEventSpecBuilder("B_DIY_HomePage")
        builder.setType(AnalyticsEventType.SCREEN_DISPLAYED)
        builder.addProperties("basicPageName" to "B_DIY_HomePage")
        builder.addProperties(
            AnalyticsProvider.APPSFLYER to mapOf("screen_views" to "homepage"),
            AnalyticsProvider.BATCH to mapOf("event" to "visited_screen"),
            AnalyticsProvider.TEALIUM to mutableMapOf(
                "basicPageType" to "Home",
                "basicPageId" to (content?.basicPageId ?: "unknown_page_id"),
                "basicPageURL" to "https://shop.example",
                "basicStoreSelected" to favouriteStoreName
            ).apply {
                // pathVpv is added only when it is given, so a null leaves the key out rather than
                // sending a null value. A null content or page id falls back to "unknown_page_id".
                if (pathVpv != null) {
                    put("pathVpv", pathVpv)
                }
            }
        )
        builder.addTrackers(*trackers)
        return builder.build()
    }

    /**
     * isActive changes only the TEALIUM event label, so false gives "Registered Success not
     * Active". The APPSFLYER and BATCH maps are fixed.
     */
    fun createRegisterEvent(trackers: Array<AnalyticsProvider>, isActive: Boolean): AnalyticsEvent {
        val builder = AnalyticsEventSpecBuilder("register")
        builder.addProperties(
            AnalyticsProvider.APPSFLYER to mapOf("screen_views" to "register"),
            AnalyticsProvider.BATCH to mapOf("event" to "visited_screen", "basicPageName" to "register"),
            AnalyticsProvider.TEALIUM to mapOf(
                "event" to if (isActive) "Registered Success Active" else "Registered Success not Active"
            )
        )
        builder.addTrackers(*trackers)
        return builder.build()
    }
}
