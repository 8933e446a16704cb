/*
 * Drives a store-details view from user clicks and from callbacks that this presenter receives. It
 * keeps the store being shown in currentStore, which the click handlers read. The favourite-store
 * update and the search by id both pass this presenter as their callback, so their results come
 * back through its overrides. Most overrides just forward to a matching view call.
 */
package store.finder

import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import app.config2.isCanadaPlus
import app.urlfilter.ExternalUrlChecker
import analytics.tracking.EventListener
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.base.activity.BaseActivityPresenter
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.usecase.address.StoreCoordinatesFormatter
import com.velnerix.bbm.app.domain.usecase.basket.StoreBasketUseCase
import com.velnerix.bbm.app.domain.usecase.store.StoreSearchUseCase
import com.velnerix.bbm.app.net.model.store.StoreCoordinates
import com.velnerix.bbm.extension.shouldOpenExternally
import storelocator.StoreMapView
import storelocator.StoreView

class StoreFinderPresenter(
    private val view: StoreMapView,
    private val updateFavouriteStoreUseCase: StoreBasketUseCase,
    private val addressComposerUseCase: StoreCoordinatesFormatter,
    private val getStoreByIdUseCase: StoreSearchUseCase,
    private val dispatchAnalyticsEventUseCase: EventListener,
    private val shouldOpenLinkExternallyUseCase: ExternalUrlChecker
) : BaseActivityPresenter(view), StoreView, StoreBasketUseCase.StoreBasketCallback, StoreSearchUseCase.StoreSearchCallback {

    /**
     * Set only by onStoreLoaded with a non-null store and by onStoreSelected. Every handler that
     * reads it returns without effect while it is null.
     */
    private var currentStore: Store? = null

    override fun onResume() {
        // Sent to the Tealium tracker each time onResume runs, using the same page name for the
        // event and for basicPageName.
        val analyticsEventSpecBuilder = AnalyticsEventSpecBuilder("D_DIY_Store_Finder_Details")
        analyticsEventSpecBuilder.addTrackers(AnalyticsProvider.TEALIUM)
        analyticsEventSpecBuilder.setType(AnalyticsEventType.SCREEN_DISPLAYED)
        analyticsEventSpecBuilder.addParamPairs(
            "basicPageName" to "D_DIY_Store_Finder_Details",
            "basicPageType" to "Store Finder"
        )
        dispatchAnalyticsEventUseCase.track(analyticsEventSpecBuilder.build())
    }

    override fun onError() {
        view.navigateHome()
    }

    /**
     * Passes true only when the store id matches the favourite id. Kotlin's nullable equals means
     * a null currentStore compared with a null favourite id also gives true.
     */
    private fun updateStoreHeader() {
        val store = currentStore
        view.setLoading(
            store?.id.equals(preferencesManager.getFavouriteStoreId()))
    }

    override fun onNetworkError() {
        view.navigateBack()
    }

    override fun onLoading() {
        view.showLoading()
        view.showFavouriteStoreMessage()
    }

    override fun onShowOnMapClicked() {
        val store: Store? = currentStore
        // With no store, or a store without coordinates, nothing is shown.
        val coordinates: StoreCoordinates = store?.storeCoordinates ?: return
        view.showLocationUpdate(
            coordinates.latitude,
            coordinates.longitude
        )
    }

    override fun onCallStoreClicked() {

        val store = currentStore ?: return
        // No dialer opens when the store has no number with dialing code.
        val telephoneNumberWithDialingCode = store.getTelephoneNumberWithDialingCode() ?: return
        view.openDialer(telephoneNumberWithDialingCode)
    }

    override fun onDirectionsClicked() {
        val store = currentStore ?: return
        val coordinates = store.storeCoordinates ?: return
        view.showLocation(coordinates.latitude, coordinates.longitude)
    }


    override fun onFavouriteClicked() {
        val store: Store? = currentStore
        // Progress shows only when a request is actually made. The use case reports back to this
        // presenter, and cancelUpdate can stop it.
        if (store != null) {
            view.showFavouriteProgress()
            updateFavouriteStoreUseCase.loadStoreBasket(store, this)
        }

    }

    override fun onStoreFound(store: Store) {
        view.showEmpty()
        view.openStore(store)
    }

    override fun onStoreLoaded(store: Store?) {
        if (store != null) {
            // The store must be saved before updateStoreHeader, which reads currentStore rather
            // than the parameter. A null store closes the view instead.
            currentStore = store
            view.populateStore(store)
            updateStoreHeader()
        } else {
            view.close()
        }
    }

    override fun onStoreCoordinatesReceived(storeCoordinates: StoreCoordinates) {
        // When the formatter gives null, the address section is hidden rather than shown empty.
        val address: String? = addressComposerUseCase.format(storeCoordinates)
        if (address != null) {
            view.setAddress(address)
            view.showAddressSection()
        } else {
            view.hideAddressSection()
        }
    }

    override fun onError13() {
        view.showLoading()
        view.showFavouriteStoreError()
    }

    /**
     * Hides loading, then starts a search by this id with the presenter as the callback.
     */
    override fun showAddress(storeId: String) {
        view.hideLoading()
        getStoreByIdUseCase.searchStores(storeId, this)
    }

    override fun showCount(count: Int) {
        view.updateCount(count)
    }

    override fun cancelUpdate() {
        updateFavouriteStoreUseCase.cancel()
    }

    override fun showStoreName(url: String) {
        // The extension decides from appConfig and the URL checker. Otherwise the link stays
        // inside the app.
        if (url.shouldOpenExternally(appConfig, shouldOpenLinkExternallyUseCase)) {
            view.openExternalLink(url)
       }
        else {
            view.openInternalLink(url)
        }
    }

    override fun showMessage(url: String) {
        // Unlike showStoreName, this skips the check and always opens externally.
        view.openExternalLink(url)
    }

    override fun showStoreDetails(openHours: List<Any>?, openInformation: List<Any>?, phone: List<Any>?) {
        // Opening hours are only null-checked, so an empty list is still shown. The other two
        // sections hide on both null and empty.
        if (openHours != null) {
            view.showOpeningHours(openHours)
        } else {
            view.hideOpeningHours()
        }
        if (openInformation.isNullOrEmpty()) {
            view.hideOpenInformation()
        } else {
            view.showOpenInformation(openInformation)
        }
        // When isCanadaPlus is true, the phone list is dropped, so the phone section is always
        // hidden.
        val phoneNumber2 = if (appConfig.isCanadaPlus()) null else phone
        if (phoneNumber2.isNullOrEmpty()) {
            view.hidePhoneNumbers()
        } else {
            view.showPhoneNumbers(phoneNumber2)
        }
    }

    override fun onStoreSelected(store: Store) {
        // Unlike onStoreLoaded, this does not call populateStore; it only records the store and
        // refreshes the header.
        currentStore = store
        view.showLoading()
        updateStoreHeader()
    }
}
