/*
 * Builds and sends one user-action analytics event when the search box is clicked, routed to the
 * single provider listed. The event name is reused as the value of the event parameter, so the
 * payload carries the same string both as the event name and under that key.
 */
package app.analytics.search

import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import analytics.tracking.EventListener
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import utils.pairOf

/**
 * Provides analytics tracking for search box interactions.
 */
class SearchBoxAnalytics(
    private val dispatchAnalyticsEventUseCase: EventListener,
) {
    /**
     * Tracks a click on the search box.
     */
    fun logSearchBoxClick() {
        dispatchAnalyticsEventUseCase.track(
            AnalyticsEventSpecBuilder(EVENT_SEARCH_BOX_CLICK).apply {
                addTrackers(AnalyticsProvider.TEALIUM)
                setType(AnalyticsEventType.USER_ACTION)
                addParamPairs(
                    pairOf(PARAM_EVENT, EVENT_SEARCH_BOX_CLICK),
                )
            }.build(),
        )
    }

    private companion object {
        private const val EVENT_SEARCH_BOX_CLICK = "search_box_click"
        private const val PARAM_EVENT = "event"
    }
}
