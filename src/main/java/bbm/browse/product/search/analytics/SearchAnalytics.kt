/*
 * Builds and sends analytics events for the product search results screen. Each public method goes
 * through buildProductSearchEvent, which adds the shared page name, type, id, URL and path
 * parameters and the tracker. It then applies the configuration the caller supplies, builds the
 * event and hands it to the injected listener. trackSearchResults configures the event with
 * ProductSearchUserActionEvent, while trackScreenDisplayed adds the favourite store name read from
 * preferences.
 */
package bbm.browse.product.search.analytics

import com.velnerix.bbm.app.analytics.AnalyticsProvider
import app.analytics.model.AnalyticsEvent
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import app.analytics.events.AnalyticsEventSpecBuilder
import logging.Logger2
import app.storage.PreferencesManager
import analytics.tracking.EventListener

class SearchAnalytics(
    private val dispatchAnalyticsEvent: EventListener,
    private val preferencesManager: PreferencesManager
) {
    private  fun buildProductSearchEvent(configure: AnalyticsEventSpecBuilder.() -> Unit): AnalyticsEvent {
        return AnalyticsEventSpecBuilder("search_results")
            .apply {
                addParamPairs(
                    "basicPageName" to "search_results",
                    "basicPageType" to "Menu",
                    "basicPageId" to "m.browse_0",
                    "basicPageURL" to "m.browse_0",
                    "pathVpv" to "m.browse_0"
                )
                addTrackers(AnalyticsProvider.TEALIUM)
                // Runs after the shared parameters and tracker are set, so the event type and the
                // event-specific pairs come from the caller.
                configure()
            }
            .also {
                // Logs the builder state before build() turns it into the event.
                Logger2.debug("Analytics productSearch event tracked: $it")
            }
            .build()
    }

    fun trackSearchResults() {
        dispatchAnalyticsEvent.track(
            buildProductSearchEvent(ProductSearchUserActionEvent)
        )
    }

    fun trackScreenDisplayed() {
        dispatchAnalyticsEvent.track(
            buildProductSearchEvent {
                setType(AnalyticsEventType.SCREEN_DISPLAYED)

                addParamPairs(
                    "basicStoreSelected" to preferencesManager.getFavouriteStoreName()
                )
            }
        )
    }
}
