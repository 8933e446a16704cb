/*
 * Presents the scan-and-go basket screen and reacts both to user actions and to callbacks from the
 * quantity-change and removal use cases, passing itself as the callback each time. A quantity
 * change finds the product by EAN in the basket kept in local state and sends it to
 * ChangeProductCount. onCountChanged then saves the returned basket, re-renders it and tracks an
 * increase or a decrease. Removals choose a RemoveStrategy, and the removal callbacks re-render
 * through showBasket and track analytics. onLoad cancels both use cases after the base handling.
 */
package app.di.factory6

import analytics.tracking.EventListener
import app.dialog.host.DefaultFendeMexCallbacks
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.fendemex.basket.FendeMexBasketProductItem
import app.fendemex.tracking.FendeMexEvents
import app.ixravo.findProductByEan
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasket
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasketProduct
import com.velnerix.bbm.app.domain.usecase.fendemex.changeproductcount.ChangeProductCount
import com.velnerix.bbm.app.domain.usecase.fendemex.removefrombasket.RemoveFromBasketUseCase
import com.velnerix.bbm.app.domain.usecase.fendemex.removefrombasket.RemoveStrategy
import localstate.ScanAndGoLocalState
import scanandgobasket.BasketRepository
import scanandgobasket.FendeMexPresenterContract
import fendemex.basket.FendeMexBasketMapper

class FendeMexPresenter(
    private val view: BasketRepository,
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val fendeMexLocalState: ScanAndGoLocalState,
    private val fendeMexRemoveItemUseCase: RemoveFromBasketUseCase,
    private val changeProductCount: ChangeProductCount,
    private val dispatchAnalyticsEventUseCase: EventListener,
    private val basketItemsMapper: FendeMexBasketMapper
) : DefaultFendeMexCallbacks(fragmentNavigationHandler), FendeMexPresenterContract,
    ChangeProductCount.ChangeProductCountCallback, RemoveFromBasketUseCase.RemoveFromBasketCallback {

    override fun showProductDetail(basketProductItem: FendeMexBasketProductItem) {
        view.showDeleteSingleItemDialog(basketProductItem)
    }

    override fun openScanner() {
        fragmentNavigationHandler.navigate(Destination.Back())
    }

    override fun navigateToHome() {
        fragmentNavigationHandler.navigate(Destination.FendeMexPayment)
    }

    override fun trackBasketClosed() {
        dispatchAnalyticsEventUseCase.track(FendeMexEvents.viewBasket())
    }

    override fun hideMessage() {
        view.showDeleteAllDialog()
    }

    override fun showError() {
        view.showBasketLoadError()
    }

    override fun changeItemQuantity(basketProductItem: FendeMexBasketProductItem, count: Int) {
        // Items without an EAN are ignored, because the product can only be found in the stored
        // basket by its EAN.
        val ean = basketProductItem.ean ?: return

        // Nothing happens when no basket is stored or when no product in it matches the EAN.
        fendeMexLocalState.currentBasket()?.let { basket ->
            basket.findProductByEan(ean)?.let {
                changeProductCount.changeProductCount(this, it, count)
            }
        }
    }

    override fun onCountChanged(fendeMexBasket: FendeMexBasket, product: FendeMexBasketProduct?, count: Int) {
        // The basket is saved before rendering, so that later changeItemQuantity lookups read the
        // same basket that is on screen.
        fendeMexLocalState.saveBasket(fendeMexBasket)
        view.showBasketItems(basketItemsMapper.buildItems(fendeMexBasket))

        product?.let {
            it.quantity?.let { prevCount ->
                when {
                    prevCount > count -> dispatchAnalyticsEventUseCase.track(FendeMexEvents.decreaseQuantity(it))
                    prevCount < count -> dispatchAnalyticsEventUseCase.track(FendeMexEvents.increaseQuantity(it))
                }
            }
        }
    }

    override fun onRemovalRequestError() {
        view.showDeleteErrorMessage()
    }

    override fun onEmpty() {
        // An emptied basket is handled by voiding the whole transaction, not by removing items one
        // by one.
        fendeMexRemoveItemUseCase.removeFromBasket(RemoveStrategy.VoidTransactionStrategy, this)
    }

    override fun onBasketUpdated(basket: FendeMexBasket?) {
        showBasket(basket)
        dispatchAnalyticsEventUseCase.track(FendeMexEvents.removeAllProducts())
    }

    override fun onProductRemoved(basket: FendeMexBasket?, product: FendeMexBasketProduct?) {
        showBasket(basket)

        product?.let {
            dispatchAnalyticsEventUseCase.track(FendeMexEvents.removeFromBasket(it))
        }
    }

    override fun onNetworkError() {
        // Progress is hidden only after the update error is shown.
        view.showBasketUpdateError()
        view.showEmpty()
    }

    override fun onFailure() {
        view.showBasketError()
    }

    override fun onLookupFailed() {
        view.showTransactionExpiredDialog()
        // The expired-transaction dialog is shown first, and then the empty state.
        view.showEmpty()
    }

    override fun onDismiss() {
        super.onDismiss()

        // After the base dismissal, the screen is redrawn from the stored basket, so a missing
        // basket disables checkout.
        showBasket(fendeMexLocalState.currentBasket())
    }

    override fun onSelect(basketProductItem: FendeMexBasketProductItem) {
        val basket = fendeMexLocalState.currentBasket()
        // Removing the last product voids the whole transaction
        val strategy = if (basket != null && basket.productsList?.size == 1) {
            RemoveStrategy.VoidTransactionStrategy
        } else {
            RemoveStrategy.RemoveItem(
                basketProductItem.ean,
                basketProductItem.sequenceNumber
            )
        }
        fendeMexRemoveItemUseCase.removeFromBasket(strategy, this)
    }

    override fun onLoad() {
        super.onLoad()
        changeProductCount.cancel()
        fendeMexRemoveItemUseCase.cancel()
    }

    private fun showBasket(basket: FendeMexBasket?) {
        view.showBasketItems(basketItemsMapper.buildItems(basket))
        // Even a null basket is passed to the mapper, and checkout is enabled only when a basket
        // exists.
        view.setCheckoutEnabled(basket != null)
    }
}
