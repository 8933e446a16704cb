/*
 * Presenter for the store screen that turns user actions into navigation destinations and reports
 * a screen-view analytics event. Navigation goes through the fragment navigation handler, while
 * the event is built first and then handed to the event listener for dispatch.
 */
package store

import com.velnerix.bbm.app.analytics.AnalyticsProvider
import app.analytics.events.AnalyticsEventSpecBuilder
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import analytics.tracking.EventListener
import storecontract.StorePresenter
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType

class StoreScreenPresenter(
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val dispatchAnalyticsEventUseCase: EventListener
) : StorePresenter {

    override fun openStoreLocator() {
        fragmentNavigationHandler.navigate(Destination.StoreFinder)
    }

    override fun trackStoreScreen() {
        // The event name and the page name use the same literal, and the event is tagged as a
        // screen display for a single provider.
        val event = AnalyticsEventSpecBuilder("D_DIY_Stores").apply {
            addTrackers(AnalyticsProvider.TEALIUM)
            setType(AnalyticsEventType.SCREEN_DISPLAYED)
            addParamPairs(
                "basicPageName" to "D_DIY_Stores",
                "basicPageType" to "Stores"
            )
        }.build()
        dispatchAnalyticsEventUseCase.track(event)
    }

    override fun openStoreTab() {
        fragmentNavigationHandler.navigate(Destination.FendeMexSplashScreen(Destination.Origin.StoreTab))
    }
}
