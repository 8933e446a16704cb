/*
 * Reports a register screen event by asking the ProviderSource for its providers on each call and
 * passing them, with the registered flag (false by default), to the EventListener.
 */
package app.tracking

import analytics.tracking.EventListener
import analytics.tracking.ScreenEvents
import com.velnerix.bbm.app.analytics.ProviderSource

class ShareAnalyticsReporter(
    private val dispatchAnalyticsEventUseCase: EventListener,
    private val shareAnalyticsTracker: ProviderSource,
) {
    fun trackShare(
        registered: Boolean = false,
    ) {
        dispatchAnalyticsEventUseCase.track(
            ScreenEvents.createRegisterEvent(
                shareAnalyticsTracker.getProviders(),
                registered,
            ),
        )
    }
}
