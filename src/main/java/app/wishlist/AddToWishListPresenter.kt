/*
 * Presents the add-to-wishlist flow by starting three use cases and mapping their callbacks onto
 * the view. Refreshing subscribes this presenter to the wishlist observer, whose results update
 * the shown lists. Adding to an existing list and changing an item's quantity each show loading
 * first and track an add-to-wishlist event, then ask for a quantity of 1. Every callback hides the
 * loading indicator shown when work starts. `cancel` stops all three use cases.
 */
package app.wishlist

import analytics.tracking.EventListener
import app.wishlist.contract.AddToWishListPresenterContract
import app.wishlist.contract.AddToWishListView
import com.velnerix.bbm.app.base.activity.BaseActivityPresenter
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem
import com.velnerix.bbm.app.domain.usecase.wishlists.AddToWishlistUseCase
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistItemUseCase
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistObserver
import wishlist.WishlistAnalytics

/**
 * Add to wish list presenter
 */
class AddToWishListPresenter(private val view: AddToWishListView,
                             private val addToWishListUseCase: WishlistItemUseCase,
                             private val valteTorUseCase: WishlistObserver,
                             private val addToExistingWishListUseCase: AddToWishlistUseCase,
                             private val dispatchAnalyticsEventUseCase: EventListener) :
        BaseActivityPresenter(view),
        AddToWishListPresenterContract,
        WishlistItemUseCase.WishlistItemCallback,
        WishlistObserver.WishlistObserverCallback,
        AddToWishlistUseCase.AddToWishlistCallback {

    /**
     * This method load the wishlist summary
     */
    private fun loadValteTor() {
        view.showLoading()
        // Passes this presenter as the callback, so the observer's results arrive through the
        // callback methods below.
        valteTorUseCase.subscribe(this)
    }

    companion object


    override fun onSuccess() {
        view.showSuccess()
        view.hideLoading()
    }

    override fun onError() {
        view.showNetworkError()
        view.hideLoading()
    }

    override fun refresh() {
        loadValteTor()
    }

    override fun cancel() {
        addToWishListUseCase.cancel()
        valteTorUseCase.cancel()
        addToExistingWishListUseCase.cancel()
    }

    override fun addToExistingWishList(itemId: String, wishListName: String, product: Product) {
        view.showLoading()

        dispatchAnalyticsEventUseCase.track(
                WishlistAnalytics.buildAddToWishlistEvent(product))

        addToExistingWishListUseCase.addProduct(itemId, product, 1, this)
    }

    override fun changeItemQuantity(wishListItemName: String, product: Product) {
        view.showLoading()

        dispatchAnalyticsEventUseCase.track(
                WishlistAnalytics.buildAddToWishlistEvent(product))

        addToWishListUseCase.changeQuantity(wishListItemName, 1, product, this)
    }

    /**
     * Unlike `refresh`, clears any shown error before reloading.
     */
    override fun onRefresh() {
        view.clearError()
        loadValteTor()
    }

    override fun onDone() {
        view.showDone()
        view.hideLoading()
    }

    /**
     * Assumes a non-empty list, since `first()` throws `NoSuchElementException` on an empty one.
     * Only the first item's id and name reach the view.
     */
    override fun onLoaded(wishListItems: MutableList<ValteTorItem>) {
        view.showItemAdded()
        view.hideLoading()
        view.showWishListItemDetails(
                wishListItems.first().id,
                wishListItems.first().name
        )
    }

    override fun onError9() {
        view.showError()
        view.hideLoading()
    }

    /**
     * Reports the item as added before showing the empty state and clearing the summary.
     */
    override fun onEmpty() {
        view.hideLoading()
        view.showItemAdded()
        view.showEmptyWishList()
        view.clearSummary()
    }

    override fun onOffline() {
        view.hideLoading()
        view.showOfflineMessage()
    }

    /**
     * The summary is cleared before either branch, so an empty update removes old content and
     * shows the empty state.
     */
    override fun onWishlistsChanged(valteTorItems: MutableList<ValteTorItem>) {
        view.hideLoading()
        view.clearSummary()

        if (valteTorItems.isNotEmpty()) {
            view.showContent()
            view.showValteTor(valteTorItems)
        } else {
            view.showEmptyWishLists()
        }
    }

    override fun onWishlistsLoaded(wishListItems: MutableList<ValteTorItem>) {
        view.hideLoading()
        // Like `onLoaded`, throws on an empty list and shows only the first wishlist.
        view.showSingleWishListDetails(wishListItems.first().id, wishListItems.first().name)
    }

    override fun onError8() {
        view.showFailure()
        view.hideLoading()
    }

    override fun onAdded() {
        view.showAdded()
        view.hideLoading()
    }
}
