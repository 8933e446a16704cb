/*
 * Looks up stores near a chosen location and shows those with stock, alongside the basket when
 * EANs are given. showLocationMessage stores the location and calls dismiss, which fetches stores
 * for a single product, for click-and-collect EANs, or for basket items loaded first through
 * onItemsLoaded. The store list arrives in onSuccess and onStoresResult, which either shows it at
 * once or waits for the basket in onBasketReceived. setBusy re-filters the saved results, and
 * onDestroy cancels all four use cases.
 */
package app.storeselect.presenter

import app.callback.SuccessCallback
import app.ui.contracts.BasketView
import app.ui.contracts.LocationStoreView
import com.velnerix.bbm.app.base.activity.BaseActivityPresenter
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.domain.usecase.basket.BasketItemsUseCase
import com.velnerix.bbm.app.domain.usecase.basket.SingleBasketUseCase
import com.velnerix.bbm.app.domain.usecase.basket.StoreBasketUseCase
import com.velnerix.bbm.app.domain.usecase.store.StoreFetchUseCase
import com.velnerix.bbm.app.net.model.store.StoreRequestType
import com.velnerix.bbm.place.model.Location

class StoreSelectPresenter(

        private val view: BasketView,
        private val storeRequestType: StoreRequestType,
        private val product: Product?,
        private val eans: List<String>?,
        private val getStores: StoreFetchUseCase,
        private val getClickAndCollectEans: BasketItemsUseCase,
        private val getBasketUseCase: SingleBasketUseCase,
        private val updateFavouriteStoreUseCase: StoreBasketUseCase):
        BaseActivityPresenter(view), LocationStoreView,
        SuccessCallback,BasketItemsUseCase.BasketItemsCallback,
        StoreBasketUseCase.StoreBasketCallback,
        SingleBasketUseCase.SingleBasketCallback {

    /**
     * Last store list received; stays null until the first result, which showProgressIfNotLoaded
     * and setBusy check.
     */
    private var results: List<Store>? = null
    /**
     * Set only by onBasketReceived. setBusy shows nothing while it is null and eans is non-empty.
     */
    private var basket: Basket? = null

    /**
     * Must be assigned by showLocationMessage before dismiss or onItemsLoaded run, because both
     * pass it to fetchStores; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var location: Location

    private fun filterStoresWithStock(list: List<Store>, inProduct: Boolean): List<Store>{
        // With inProduct false the list is returned unfiltered. For example, three stores where
        // one has stock give one store for true and all three for false.
        return if (inProduct) list.filter { it.hasStockFor() } else list
    }

    private fun showRetryView(){
        // Used by onError and onNetworkError; differs from showErrorView only in going home
        // instead of back.
        view.onBasketUpdated()
        view.navigateHome()
    }

    private fun showErrorView(){
        view.onBasketUpdated()
        view.navigateBack()
    }
    private fun displayStores(list: List<Store>, basket: Basket, inProduct: Boolean) {
        // An empty list only sets checkout enabled from inProduct and shows no stores.
        if (list.isEmpty()) {
            view.setCheckoutEnabled(inProduct)
        } else {
            view.showBasketItems(list, basket, inProduct)
        }
    }

    private fun displayFilteredStores(list: List<Store>, inProduct: Boolean) {
        if (list.isNotEmpty()) {
            view.showProducts(list, inProduct)
        } else {
            view.setCheckoutEnabled(inProduct)
        }
    }

    override fun onSuccess(data: Any?) {
        // Expects data to be a list of stores; data that is not a List fails at this cast.
        onStoresResult(data as List<Store>)
    }

    override fun onError() {
        showRetryView()
    }

    override fun showEmpty() {
        view.showEmpty()
        view.showEmptyBasket()
    }

    override fun onNetworkError() {
        showRetryView()
    }

    override fun onCreate() {
        view.retry()
        view.hideProgress()
    }

    override fun onDestroy() {
        // Cancels every use case this presenter starts.
        getStores.cancel()
        getClickAndCollectEans.cancel()
        updateFavouriteStoreUseCase.cancel()
        getBasketUseCase.cancel()
    }

    override fun onItemsLoaded(eans: List<*>) {
        // Non-String entries are dropped, and the product's EAN is appended when a product is set,
        // so basket [A, B] with product C fetches stores for [A, B, C].
        val items = eans.filterIsInstance<String>().toMutableList()
        product?.let { items.add(it.ean) }
        getStores.fetchStores(items, storeRequestType, location ,this)
    }

    override fun onBasketReceived(basket: Basket) {
        this.basket = basket
        // Nothing is shown if the basket arrives before any store result.
        results?.let {
            val list = filterStoresWithStock(it, true)
            displayStores(list, basket, true)
            if(list.isEmpty()){
                view.setCheckoutEnabled(true)
            } else {
                displayStores(list, basket, true)
            }
        }
    }

    override fun showLocationMessage(placeName: String, location: Location) {
        // location is assigned before dismiss because dismiss reads it.
        this.location = location
        view.showError(placeName)
        dismiss()
    }

    override fun showStore(store: Store) {
        view.setStore(store)
    }

    override fun refresh() {
        view.hideProgress()
    }

    fun showProgressIfNotLoaded() {
        // Progress is shown only before the first store result has arrived.
        if (results == null) {
            view.showProgress()
        }
    }

    fun dismiss() {
        view.prepareStoreList()
        // With a product, stores are fetched for its one EAN. Without one, only click-and-collect
        // requests fetch, using eans or, when eans is null or empty, the basket items through
        // onItemsLoaded. Any other request type navigates home.
        product?.let {
          view.clearBasket()
          getStores.fetchStores(listOf(it.ean), storeRequestType, location ,this)
        } ?: run {
                when {
                storeRequestType == StoreRequestType.CLICK_AND_COLLECT -> {
                          view.clearBasket()
                    if (!eans.isNullOrEmpty()) {
                         getStores.fetchStores(eans, storeRequestType, location ,this)
                    } else {
                        getClickAndCollectEans.loadBasketItems(this)
                    }
                }
                else -> view.navigateHome()
            }
        }
    }

    fun onStoresResult(result: List<Store>) {
        // results is saved first so a later onBasketReceived or setBusy can use it. Non-empty eans
        // wait for the basket before stores are shown, while null or empty eans show in-stock
        // stores at once.
        results = result
        eans?.let {
            if(it.isNotEmpty())
            getBasketUseCase.execute(this)
            else{
                displayFilteredStores(filterStoresWithStock(result, true) , true)
            }
        } ?: run {
            displayFilteredStores(filterStoresWithStock(result, true) , true)
        }
    }

    override fun onStoreSelected(store: Store) {
        view.showEmpty()
        view.showStoreDetails(store)
    }

    override fun showStoreDetails(store: Store) {
        view.hideLoading()
        updateFavouriteStoreUseCase.loadStoreBasket(store ,this)
    }

    override fun setBusy(busy: Boolean) {
        // busy acts as the filter flag: true keeps only stores with stock and false keeps all.
        // With no results yet, the list is empty.
        val list = results?.let { filterStoresWithStock(it , busy) } ?: run {
            listOf()
        }
        // With non-empty eans the basket is needed, so nothing is shown until onBasketReceived has
        // set it.
        eans?.let {
            if(it.isNotEmpty()) {
                basket?.let {
                    displayStores(list, it, false)
                }
            }else{
                displayFilteredStores(list , false)
            }
        } ?: run {
            displayFilteredStores(list , false)
        }

    }

    override fun onLoading() {
        view.showEmpty()
        view.showCheckout()
    }

    fun onServiceFailure() {
        showErrorView()
    }

    override fun finish() {
        showErrorView()
    }

}
