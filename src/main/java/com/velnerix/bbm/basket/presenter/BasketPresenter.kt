/*
 * Runs the basket screen by turning basket use-case results into view updates and navigation. A
 * basket from getBasketUseCase is stored in `basket`. When `isMultiSkuEnabled()` is true, the
 * basket is shown only after the availability call for its marketplace items returns to
 * `onSuccess`, which builds `deliveryMethodsByEan`; otherwise it is shown at once. Quantity,
 * delete, promotion and saved-for-later actions start a use case with this presenter as callback,
 * and most of those callbacks fetch again or call `refreshBasket`. `onCleared` cancels all six use
 * cases so that no later callback reaches a discarded view.
 */
package com.velnerix.bbm.basket.presenter

import android.webkit.URLUtil

import bbm.browse.view.ProgressView.ProgressCallback

import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.PromotionType
import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.domain.model.basket.BasketItem
import com.velnerix.bbm.app.domain.model.fulfilment.FulfilmentOptions
import com.velnerix.bbm.app.domain.usecase.basket.BasketRemovalCallback
import com.velnerix.bbm.app.domain.usecase.basket.BasketSelectionCallback
import com.velnerix.bbm.app.domain.usecase.basket.BasketStatusUseCase
import com.velnerix.bbm.app.domain.usecase.basket.PromotionSelectionUseCase
import com.velnerix.bbm.app.domain.usecase.basket.SingleBasketUseCase
import com.velnerix.bbm.app.domain.usecase.multisku.MultiSkuUseCase
import com.velnerix.bbm.basket.analytics.BasketAnalytics
import com.velnerix.bbm.basket.mapper.BasketMapper

import app.config2.AccountSettings
import app.config2.isCanadaFrench
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.navigation3.setDestinations
import app.state.CheckoutStateResolver
import app.state.DeliveryMessageProvider
import app.state.StepState
import app.webview.content.WebContentPath

import analytics.tracking.ActionDispatcher
import analytics.tracking.BasketAnalytics as BasketEvent
import analytics.tracking.EventListener

import logging.Logger2 as Logger

import basketui.BasketPresenterContract
import basketui.BasketView

import app.storage.PreferencesManager

import app.connectivity.NetworkStatus

/**
 * The presenter implements each use case's callback interface and passes `this` to every
 * `execute`, `select`, `remove` or `fetch` call, so all results come back through the overrides
 * below.
 */
class BasketPresenter(
    private val view: BasketView,
    private val getBasketUseCase: SingleBasketUseCase,
    private val removePromotionFromBasket: PromotionSelectionUseCase,
    private val updateBasketItemQuantity: BasketSelectionCallback,
    private val deleteBasketItemUseCase: BasketStatusUseCase,
    private val deleteSavedForLaterItemUseCase: BasketRemovalCallback,
    private val getMultiSkuAvailabilityUseCase: MultiSkuUseCase,
    private val analyticsBasketPageUseCase: BasketAnalytics,
    private val analyticsAddToBasketUseCase: ActionDispatcher,
    private val dispatchAnalyticsEventUseCase: EventListener,
    private val preferencesManager: PreferencesManager,
    private val networkStatus: NetworkStatus,
    private val basketToBasketListItemsMapper: BasketMapper,
    private val basketSetterCallback: ProgressCallback,
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val checkoutButtonStateResolver: CheckoutStateResolver,
    private val deliveryPromiseMessageResolver: DeliveryMessageProvider,
    private val appConfig: AccountSettings,
) : BasketPresenterContract,
    SingleBasketUseCase.SingleBasketCallback,
    PromotionSelectionUseCase.PromotionSelectionCallback,
    BasketSelectionCallback.SelectionListener,
    BasketStatusUseCase.BasketStatusCallback,
    BasketRemovalCallback.RemovalListener,
    MultiSkuUseCase.MultiSkuCallback {

    /**
     * Set by showBasket and cleared to null by onNetworkError and onError; onPromotionApplied does
     * nothing while it is null.
     */
    private var basketId: String? = null
    /**
     * The last basket received or loaded. refreshBasket, trackQuantityIncrease,
     * onItemDeleteRequested and the removal analytics read it; error callbacks leave it as it was.
     */
    private var basket: Basket? = null
    /**
     * Must be set by onItemSelected or onItemSelectedForDelete before findSelectedBasketItem searches a non-empty
     * basket. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedForDeleteBasketItemId: String

    /**
     * Maps an EAN to its home-delivery message, or to null when that product has no home option.
     * It stays empty until the first onSuccess, and each onSuccess replaces the whole map.
     */
    private var deliveryMethodsByEan: Map<String, String?> = emptyMap()

    /**
     * Reports a count of 0 through the same callback that showBasket gives the basket's total
     * quantity.
     */
    private fun resetBasketCount(callback: ProgressCallback) {
        callback.onStop(0)
    }

    /**
     * Network status is read once, when the call is made; offline, the action is dropped and only
     * the no-connection error is shown.
     */
    private fun runIfNetworkAvailable(function: () -> Unit) {
        when (networkStatus.isOnline()) {
            true -> function.invoke()
            false -> view.showNoConnectionError()
        }
    }

    /**
     * Shows the session error only; callers such as onCheckoutRetry carry on with their own steps
     * afterwards.
     */
    private fun ensureUserSignedIn() {
        if (!preferencesManager.isLoggedIn()) {
            view.showSessionError()
        }
    }

    /**
     * Only marketplace items are asked about, so a basket of three items with one marketplace
     * product sends one EAN. The list can be empty, and the call is still made; the result comes
     * back through onSuccess.
     */
    private fun fetchMultiSkuAvailability(basket: Basket) {
        val eans = basket.basketItems
            .filter { it.fullProduct.isMarketplaceProduct }
            .map { it.fullProduct.ean }
        getMultiSkuAvailabilityUseCase.execute(
            eans,
            preferencesManager.getFavouriteStoreId(),
            preferencesManager.getPostcode(),
            this,
        )
    }

    private fun isMultiSkuEnabled() = appConfig.isCanadaFrench()

    /**
     * Returns null for a null basket or when no item matches. The lookup only runs on a non-empty
     * basket, where the lateinit id must already be set.
     */
    private fun findSelectedBasketItem(basket: Basket?): BasketItem? =
        basket?.basketItems?.firstOrNull { it.id == selectedForDeleteBasketItemId }

    /**
     * The mapped item list is always sent. The totals overlay is shown only when items exist, and
     * basketId and the badge count are updated after the view.
     */
    private fun showBasket(basket: Basket) {
        view.clearQuantityFocus()
        view.showBasketItems(basketToBasketListItemsMapper.mapBasket(basket))
        when {
            basket.basketItems.isNotEmpty() -> view.showBasket(basket)
            else -> view.hideTotalsOverlay(false)
        }
        basketId = basket.basketId
        basketSetterCallback.onStop(basket.totalQuantity)
    }

    /**
     * Compares against the stored basket, before the update request changes it. Going from 2 to 5
     * reports an add of 3. A decrease, an equal quantity or an id not found in the basket sends
     * nothing.
     */
    private fun trackQuantityIncrease(itemId: String, newQuantity: Int) {
        val item = basket?.basketItems?.firstOrNull { it.id == itemId } ?: return
        val currentQuantity = item.quantity
        val product: Product = item.fullProduct

        if (newQuantity > currentQuantity) {
            val incrementedBy = newQuantity - currentQuantity
            analyticsAddToBasketUseCase.execute(listOf(product), incrementedBy, null, null, false)
        }
    }

    /**
     * Does nothing while no basket is stored. In multi-SKU mode it shows a copy with messages
     * attached, so the stored basket keeps its original items.
     */
    private fun refreshBasket() {
        if (isMultiSkuEnabled()) {
            basket?.let {
                showBasket(
                    it.copy(
                        basketItems = it.basketItems.withDeliveryMessages(deliveryMethodsByEan),
                    ),
                )
            }
        } else {
            basket?.let { showBasket(it) }
        }
    }

    // Marketplace items without a resolved message fall back to the generic delivery promise.
    private fun List<BasketItem>.withDeliveryMessages(
        deliveryMessagesByEan: Map<String, String?>,
    ): List<BasketItem> =
        map { item ->
            val ean = item.fullProduct.ean
            // getOrDefault returns null both for an EAN not in the map and for one mapped to null.
            // Either way a marketplace item gets the fallback message, while a non-marketplace
            // item's deliveryMessage is set to null.
            item.copy(
                deliveryMessage = deliveryMessagesByEan.getOrDefault(ean, null)
                    ?: if (item.fullProduct.isMarketplaceProduct) {
                        deliveryPromiseMessageResolver.fallbackMessage()
                    } else {
                        null
                    },
            )
        }

    /**
     * Resolution 0 opens the guest email step if online, 1 notifies the view and 2 shows a generic
     * error. Any other value is only logged.
     */
    override fun onProgressStep(resolution: Int) {
        when(resolution) {
            0 -> runIfNetworkAvailable { view.showGuestEmail(null) }
            1 -> view.notifyBasketCallback()
            2 -> view.showGenericError()
            else -> Logger.logWarning("Something is not handled correctly here. Unknown resolution %s", resolution)
        }
    }

    /**
     * The basket is stored before the availability call so that refreshBasket, run from onSuccess,
     * can find it. In multi-SKU mode nothing is shown until then.
     */
    override fun onBasketReceived(basket: Basket) {
        analyticsBasketPageUseCase.trackBasketViewed(basket)
        this.basket = basket

        if (isMultiSkuEnabled()) {
            fetchMultiSkuAvailability(basket)
        } else {
            showBasket(basket)
        }
    }

    /**
     * Clears basketId and resets the count to 0 but keeps the stored basket, so a later
     * refreshBasket still shows the old items.
     */
    override fun onNetworkError() {
        analyticsBasketPageUseCase.trackBasketViewed()
        view.clearQuantityFocus()
        view.hideTotalsOverlay(false)
        view.showNetworkError()
        basketId = null
        resetBasketCount(basketSetterCallback)
    }

    /**
     * Records the id so that onStatusLoaded can report which item was removed.
     */
    override fun onItemSelected(itemId: String) {
        selectedForDeleteBasketItemId = itemId
        view.confirmRemoveItem(itemId)
    }

    /**
     * Tracking runs before the request so that it still sees the old quantity.
     */
    override fun onQuantityChanged(itemId: String, quantity: Int) {
        trackQuantityIncrease(itemId,quantity)
        view.showLoading()
        updateBasketItemQuantity.selectBasketItem(itemId, quantity, this)
    }

    override fun onItemRemoved(itemId: String) {
        view.showLoading()
        deleteSavedForLaterItemUseCase.removeItem(itemId, this)
    }

    /**
     * A signed-in user goes to the guest email step (if online), and a signed-out user goes to
     * guest authentication with the bottom navigation hidden.
     */
    override fun onSignInClicked() {
        when (preferencesManager.isLoggedIn()) {
            true -> runIfNetworkAvailable { view.showGuestEmail(null) }
            false -> fragmentNavigationHandler.navigate(
                Destination.BottomNavigationVisibility(false),
                Destination.Authentication.AsGuest
            )
        }
    }

    override fun onCheckoutWithEmail(email: String?) {
        fragmentNavigationHandler.navigate(
            Destination.BottomNavigationVisibility(false),
            Destination.Authentication.CheckoutProcess(email)
        )
    }


    override fun onPromotionNetworkError() {
        view.clearQuantityFocus()
        view.showNetworkError()
    }

    override fun onRefreshBasket() {
        refreshBasket()
    }

    override fun onRemovalNetworkError() {
        view.clearQuantityFocus()
        view.showNetworkError()
    }

    override fun onRetryClicked() {
        view.showAlertDialog()
    }

    override fun onRemovalSuccess() {
        view.clearQuantityFocus()
        view.loadBasket()
    }

    override fun onItemError(itemId: String) {
        view.confirmSaveForLater(itemId)
    }

    override fun onPromotionError() {
        view.clearQuantityFocus()
        view.showGenericError()
    }

    /**
     * Runs only once a basket has been shown and no error has since cleared basketId.
     */
    override fun onPromotionApplied(promoCode: String, promotionType: PromotionType) {
        basketId?.let {
            view.showLoading()
            removePromotionFromBasket.selectPromotion(it, promoCode, promotionType, this)
        }
    }

    /**
     * associateBy keeps the last entry for an EAN that appears more than once. An entry with no
     * home option maps to null, which later takes the marketplace fallback message. The postcode
     * is read once for each entry.
     */
    override fun onSuccess(multiSkuFulfilmentOptions: List<FulfilmentOptions>) {
        deliveryMethodsByEan = multiSkuFulfilmentOptions
            .associateBy { it.ean }
            .mapValues { (_, options) ->
                options.home?.let { home ->
                    deliveryPromiseMessageResolver.deliveryMessage(
                        homeDeliveryMethod = home,
                        postcode = preferencesManager.getPostcode(),
                    )
                }
            }
        refreshBasket()
    }

    /**
     * Guest data and the listed items are cleared only for a signed-out user, before navigating
     * Home.
     */
    override fun onContinueShopping() {
        if (!preferencesManager.isLoggedIn()) {
            preferencesManager.clearGuestData()
            view.clearBasketItems()
        }
        view.onSearchBack()
        fragmentNavigationHandler.navigate(Destination.Home)
    }

    override fun onRefresh() {
        view.showLoading()
        getBasketUseCase.execute(this)
    }

    override fun onReload() {
        view.showLoading()
        getBasketUseCase.execute(this)
    }

    override fun onGuestEmailSubmitted(guestEmail: String) {
        runIfNetworkAvailable { view.showGuestEmail(guestEmail) }
    }

    override fun onErrorDismissed() {
        view.clearQuantityFocus()
    }

    /**
     * The remove event is sent before the request, and only for an item in the stored basket; the
     * request is made even when no item matches.
     */
    override fun onItemDeleteRequested(itemId: String) {
        view.showLoading()
        basket?.basketItems?.firstOrNull { it.id == itemId }?.let { removedItem ->
            dispatchAnalyticsEventUseCase.track(
                BasketEvent.createRemoveItemEvent(removedItem.fullProduct)
            )
        }
        deleteBasketItemUseCase.fetchBasketStatus(itemId, this)
    }

    override fun onStatusLoading() {
        view.clearQuantityFocus()
        view.showTimeoutError()
    }

    override fun onSelectionNetworkError() {
        view.hideLoading()
        view.clearQuantityFocus()
        view.showNetworkError()
    }

    /**
     * The title comes from the resolver at call time, before the reloaded basket arrives.
     */
    override fun onCheckoutRetry() {
        ensureUserSignedIn()
        view.showLoading()
        getBasketUseCase.execute(this)
        view.showTotalsTitle(checkoutButtonStateResolver.resolve().titleResId)
    }

    override fun onSelectionFailure() {
        view.hideLoading()
        view.clearQuantityFocus()
        view.showSaveError()
    }

    override fun onUrlClicked(url: String) {
        fragmentNavigationHandler.navigate(
            Destination.ContentDestination.WithWebPath(
                contentPath = WebContentPath(url, false),
            ),
        )
    }

    /**
     * The availability state opens the add-item dialog. Any other state goes to fulfilment, but
     * only when online.
     */
    override fun onCheckoutNavigate() {
        when (checkoutButtonStateResolver.resolve()) {
            StepState.CHECK_AVAILABILITY_STATE -> view.showAddItemDialog()
            else -> runIfNetworkAvailable {
                fragmentNavigationHandler.navigate(
                    Destination.BottomNavigationVisibility(false),
                    Destination.Authentication.Fulfilment,
                )
            }
        }
    }

    override fun onProductClicked(product: Product) {
        fragmentNavigationHandler.navigate(Destination.ProductDetailsPage(product = product))
    }

    override fun onStatusError() {
        view.clearQuantityFocus()
        view.showNotFoundError()
    }

    override fun onReloadRequested() {
        getBasketUseCase.execute(this)
    }

    override fun onRegisterRequested(firstName: String?, email: String?) {
        fragmentNavigationHandler.navigate(Destination.Register(firstName, email))
    }

    override fun onLoginWithEmail(email: String?) {
        fragmentNavigationHandler.navigate(
            Destination.BottomNavigationVisibility(false),
            Destination.Authentication.Login2(email)
        )
    }

    override fun onLoadingStarted() {
        view.hideTotalsOverlay(true)
    }

    override fun onPdfClicked(pdfUrl: String) {
        fragmentNavigationHandler.navigate(Destination.PDF(pdfUrl))
    }

    override fun onNavigate(destinations: List<Destination>) {
        fragmentNavigationHandler.setDestinations(destinations)
    }

    override fun onPromotionRemoved() {
        getBasketUseCase.execute(this)
    }

    override fun onItemSelectedForDelete(itemId: String) {
        selectedForDeleteBasketItemId = itemId
        view.confirmRemoveItem(itemId)
    }

    override fun onSignInRequested() {
        fragmentNavigationHandler.navigate(Destination.Login2())
    }

    override fun onErrorRetry() {
        view.refreshItems()
    }

    /**
     * Cancels every use case this presenter passed itself to, including the availability lookup.
     */
    override fun onCleared() {
        view.clearQuantityFocus()
        getBasketUseCase.cancel()
        getMultiSkuAvailabilityUseCase.cancel()
        removePromotionFromBasket.cancel()
        updateBasketItemQuantity.cancel()
        deleteBasketItemUseCase.cancel()
        deleteSavedForLaterItemUseCase.cancel()
    }

    override fun onRefreshStarted() {
        view.showTotalsOverlay(true)
    }

    override fun onBasketLoadError() {
        view.requestAppRating()
    }

    /**
     * Removal is reported from the basket stored before this result, which still holds the removed
     * item. With refresh, the returned basket is dropped and a new fetch is made; otherwise it
     * replaces the stored basket and is shown.
     */
    override fun onStatusLoaded(basket: Basket, refresh: Boolean) {
        analyticsBasketPageUseCase.trackItemRemoved(findSelectedBasketItem(this.basket))

        if (refresh) {
            getBasketUseCase.execute(this)
        } else {
             this.basket = basket
            refreshBasket()
        }
    }

    /**
     * The same as onStatusLoaded but without removal analytics. With refresh set, the given basket
     * is ignored and a fresh one is fetched.
     */
    override fun onBasketLoaded(basket: Basket, refresh: Boolean) {
        if (refresh) {
            getBasketUseCase.execute(this)
        } else {
             this.basket = basket
            refreshBasket()
        }
    }

    override fun onBasketEmptyState() {
        view.clearRefreshState()
        view.setLoadingVisible(false)
    }

    /**
     * A string that URLUtil accepts as a URL opens as web content with the flag true, while
     * onUrlClicked passes false; any other string is shown as an info message.
     */
    override fun onMessageOrUrlClicked(urlOrMessage: String) {
        if (URLUtil.isValidUrl(urlOrMessage)) {
            fragmentNavigationHandler.navigate(
                Destination.ContentDestination.WithWebPath(
                    contentPath = WebContentPath(urlOrMessage, true),
                ),
            )
        } else {
            view.showInfo(urlOrMessage)
        }
    }

    override fun onError() {
        analyticsBasketPageUseCase.trackBasketViewed()
        view.clearQuantityFocus()
        view.hideTotalsOverlay(false)
        view.showServerError()
        // As in onNetworkError, the id and count are cleared so later promotion calls do
        // nothing.
        basketId = null
        resetBasketCount(basketSetterCallback)
    }
}
