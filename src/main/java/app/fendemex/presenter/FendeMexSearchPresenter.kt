/*
 * Drives the manual EAN entry screen by searching for the typed code, showing the item found and
 * adding that item to the basket when asked, with itself as the callback for both use cases. The
 * item found is kept in lastSearchedItem between onResult and showMessage. Because that property
 * is lateinit, showMessage must only run after a result with an item, or it throws. A successful
 * add refreshes the view, sends an analytics event and navigates to the basket.
 */
package app.fendemex.presenter

import app.dialog.host.DefaultFendeMexCallbacks
import com.velnerix.bbm.app.domain.model.fendemex.ItemLookup
import com.velnerix.bbm.app.domain.model.fendemex.ItemLookupResponseResult
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasket
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasketProduct
import com.velnerix.bbm.app.domain.usecase.fendemex.addtobasket.AddToBasket
import com.velnerix.bbm.app.domain.usecase.fendemex.addtobasket.AddToBasket.AddToBasketCallback
import com.velnerix.bbm.app.domain.usecase.fendemex.searchitem.ItemSearchUseCase
import com.velnerix.bbm.app.domain.usecase.fendemex.searchitem.ItemSearchUseCase.ItemSearchCallback
import analytics.tracking.EventListener
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.fendemex.view.BasketView
import app.fendemex.view.ScanGoView
import app.fendemex.tracking.FendeMexEvents

class FendeMexSearchPresenter(
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val fendeMexSearchItemUseCase: ItemSearchUseCase,
    private val fendeMexAddProductToBasket: AddToBasket,
    private val dispatchAnalyticsEventUseCase: EventListener,
    private val view: ScanGoView,
) : DefaultFendeMexCallbacks(fragmentNavigationHandler), BasketView,
    AddToBasketCallback, ItemSearchCallback {
    private lateinit var lastSearchedItem: ItemLookup

    override fun onNotFound() {
        view.setScanEnabled(false)
        view.showScanner()
    }

    override fun onFailure() {
        view.setLoading(false)
        view.clearItems()
    }

    override fun onError() {
        view.setScanEnabled(false)
        view.showEmptyState()
        dispatchAnalyticsEventUseCase.track(FendeMexEvents.itemNotFound())
    }

    /**
     * Empty input is ignored. Any other text enables scanning and starts the lookup, whose outcome
     * returns through onResult or the other callbacks.
     */
    override fun showError(eanStringValue: String) {
        if (eanStringValue.isNotEmpty()) {
            view.setScanEnabled(true)
            fendeMexSearchItemUseCase.searchItem(
                eanStringValue,
                this,
            )
        }
    }

    /**
     * A result without an item changes nothing. Each new item replaces lastSearchedItem, so a
     * later add uses the most recent one, and restriction analytics are sent only when the item
     * carries a restriction.
     */
    override fun onResult(itemLookupResponseResult: ItemLookupResponseResult) {
        itemLookupResponseResult
            .itemLookup
            ?.let { item ->
                lastSearchedItem = item
                view.apply {
                    setScanEnabled(false)
                    showItem(item)
                }
                if (item.restriction != null) {
                    FendeMexEvents.restrictionEvents(item).forEach { event ->
                        dispatchAnalyticsEventUseCase.track(event)
                    }
                }
            }
    }

    override fun onLookupFailed() {
        view.refresh()
        view.hideKeyboard()
    }

    /**
     * Cancels both the search and the add requests, so neither can keep running after progress is
     * hidden.
     */
    override fun hideProgress() {
        fendeMexSearchItemUseCase.cancel()
        fendeMexAddProductToBasket.cancel()
    }

    /**
     * Adds the stored lastSearchedItem instead of searching for eanStringValue. Loading stays on
     * until onProductAdded turns it off.
     */
    override fun showMessage(eanStringValue: String) {
        view.setLoading(true)
        fendeMexAddProductToBasket.addToBasket(
            lastSearchedItem,
            this,
        )
    }

    override fun onProductAdded(
        product: FendeMexBasketProduct,
        fendeMexBasket: FendeMexBasket,
    ) {
        view.apply {
            refresh()
            setLoading(false)
        }
        // This path records the manual-entry add event, not the scan-add event used by the list
        // presenter.
        dispatchAnalyticsEventUseCase.track(FendeMexEvents.manualEanAddToBasket(product))
        fragmentNavigationHandler.navigate(Destination.FendeMexBasketDestination)
    }
}
