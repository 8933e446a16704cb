/*
 * Builds a home-page screen event from the saved favourite store name, the stored origin link, the
 * current providers and the given content, then passes it to the event listener to be recorded.
 */
package analytics.home

import com.velnerix.bbm.app.analytics.ProviderSource
import com.velnerix.bbm.app.domain.model.content.Content

import analytics.tracking.EventListener
import analytics.tracking.ScreenEvents

import app.storage.PreferencesManager
import app.navigation3.Destination
import app.common.OriginLinkTracker

import logging.Logger2

class HomeAnalyticsTracker(
    private val dispatchAnalyticsEventUseCase: EventListener,
    private val preferencesManager: PreferencesManager,
    private val originLinkStorage: OriginLinkTracker,
    private val shareAnalyticsTracker: ProviderSource
) {
    fun trackHomeScreen(content: Content?) {
        // Each value is read when this method is called, so the event reflects current preferences
        // and links; content may be null and is passed through unchanged.
        val event = ScreenEvents.createHomePageEvent(
            preferencesManager.getFavouriteStoreName(),
            originLinkStorage.getOriginLink(Destination.OriginDestination.WithLink::class.java),
            shareAnalyticsTracker.getProviders(),
            content
        )
        Logger2.log("Analytics home screen tracked: " + this)
        dispatchAnalyticsEventUseCase.track(event)
    }
}
