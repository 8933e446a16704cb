/*
 * Drives the scan-and-go list screen by acting as the callback for both the item search and the
 * add-to-basket use cases, and turning their results into view state, analytics events and
 * navigation to the basket. A lookup started in showRestrictionMessage comes back through
 * onResult: an item with a restriction opens the restriction dialog, an item without one is added
 * to the basket at once, and no item shows the empty state. Choices made in the dialog arrive
 * through showRestrictedItem, which either adds the item or returns to scanning. The basket badge
 * is read from the shared local state after a product is added or a dialog is dismissed.
 */
package app.fendemex.presenter

import android.view.View
import app.dialog.host.DefaultFendeMexCallbacks
import com.velnerix.bbm.app.domain.model.fendemex.ItemLookup
import com.velnerix.bbm.app.domain.model.fendemex.ItemLookupResponseResult
import com.velnerix.bbm.app.domain.model.fendemex.ProductRestriction
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasket
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasketProduct
import com.velnerix.bbm.app.domain.usecase.fendemex.addtobasket.AddToBasket
import com.velnerix.bbm.app.domain.usecase.fendemex.addtobasket.AddToBasket.AddToBasketCallback
import com.velnerix.bbm.app.domain.usecase.fendemex.searchitem.ItemSearchUseCase
import com.velnerix.bbm.app.domain.usecase.fendemex.searchitem.ItemSearchUseCase.ItemSearchCallback
import analytics.tracking.EventListener
import localstate.ScanAndGoLocalState
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.fendemex.view.ProductRestrictionView
import app.fendemex.view.ScanGoListView
import app.fendemex.tracking.FendeMexEvents

/**
 * Passes itself as the callback to both use cases, so every search or add outcome lands in the
 * overrides below.
 */
class FendeMexPresenter(
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val fendeMexLocalState: ScanAndGoLocalState,
    private val fendeMexSearchItemUseCase: ItemSearchUseCase,
    private val fendeMexAddProductToBasket: AddToBasket,
    private val dispatchAnalyticsEventUseCase: EventListener,
    private val view: ScanGoListView,
) : DefaultFendeMexCallbacks(fragmentNavigationHandler), ProductRestrictionView,
    AddToBasketCallback, ItemSearchCallback {
    /**
     * Unlike onFailure, this leaves the view's enabled state unchanged and only hides the list and
     * shows the empty state.
     */
    override fun onNotFound() {
        view.apply {
            setVisible(false)
            showNoItems()
        }
    }

    override fun onFailure() {
        view.apply {
            setVisible(false)
            setEnabled(false)
            showNoItems()
        }
    }

    /**
     * Starts the lookup for the scanned EAN and makes the view visible at once. The lookup's
     * outcome arrives later through this presenter's callbacks, such as onResult.
     */
    override fun showRestrictionMessage(eanValue: String) {
        fendeMexSearchItemUseCase.searchItem(
            eanValue,
            this,
        )
        view.setVisible(true)
    }

    override fun showRestrictions() {
        showScanFailed()
    }

    override fun hideRestrictions() {
        fragmentNavigationHandler.navigate(Destination.FendeMexBasketDestination)
    }

    /**
     * Both branches first end the scan state. Age and price restrictions still let the item go
     * into the basket, while cut-to-size, withdrawn and quantity restrictions send the user back
     * to scanning. Any other restriction value does nothing beyond ending the scan.
     */
    override fun showRestrictedItem(
        productRestriction: ProductRestriction,
        itemLookup: ItemLookup,
    ) {
        view.showScanEnd()
        when (productRestriction) {
            ProductRestriction.AGE_RESTRICTION,
            ProductRestriction.PRICE_PROMPT,
            ProductRestriction.AGE_RESTRICTION_AND_PRICE_PROMPT,
            -> {
                view.setEnabled(true)
                fendeMexAddProductToBasket.addToBasket(
                    itemLookup,
                    this,
                )
            }
            ProductRestriction.CUT_TO_SIZE,
            ProductRestriction.WITHDRAWN_FROM_SALE,
            ProductRestriction.QUANTITY_PROMPT,
            -> {
                showScanFailed()
            }
            else -> {
            }
        }
    }

    /**
     * Hides the list and the restriction dialog before recording the not-found analytics event.
     */
    override fun onError() {
        view.setVisible(false)
        view.hideRestrictionDialog()
        dispatchAnalyticsEventUseCase.track(FendeMexEvents.itemNotFound())
    }

    /**
     * The dialog opens only when a result has both an item and a restriction. For example, an item
     * whose restriction is null skips the dialog and is added straight away, and a result with no
     * item shows the empty state.
     */
    override fun onResult(itemLookupResponseResult: ItemLookupResponseResult) {
        val itemLookup = itemLookupResponseResult.itemLookup
        val restriction = itemLookup?.restriction
        if (itemLookup != null && restriction != null) {
            view.setVisible(false)
            view.showRestrictionDialog(
                restriction,
                itemLookup,
            )
            view.setBusy(false)
            // Sends one analytics event for each entry built from the item's restriction data.
            FendeMexEvents.restrictionEvents(itemLookup).forEach { event ->
                dispatchAnalyticsEventUseCase.track(event)
            }
        } else {
            // On this branch either the item or its restriction is null. When the item itself is
            // null, the elvis branch shows the empty state.
            itemLookupResponseResult.itemLookup?.let { item ->
                fendeMexAddProductToBasket.addToBasket(
                    item,
                    this,
                )
            } ?: view.showNoItems()
        }
    }

    /**
     * Refreshes the badge after the base dismissal, so the count matches the basket held in local
     * state once the dialog closes.
     */
    override fun onDismiss() {
        super.onDismiss()
        updateBasketCount()
    }

    /**
     * Cancels any pending lookup and add requests before delegating to the base load.
     */
    override fun onLoad() {
        fendeMexSearchItemUseCase.cancel()
        fendeMexAddProductToBasket.cancel()
        super.onLoad()
    }

    override fun onLookupFailed() {
        view.setEnabled(false)
        view.showCheckout()
    }

    /**
     * Resets the input state, refreshes the badge and records the scan-add event before navigating
     * to the basket.
     */
    override fun onProductAdded(
        product: FendeMexBasketProduct,
        fendeMexBasket: FendeMexBasket,
    ) {
        showEanInput()
        updateBasketCount()
        dispatchAnalyticsEventUseCase.track(FendeMexEvents.successfulScanAddToBasket(product))
        fragmentNavigationHandler.navigate(Destination.FendeMexBasketDestination)
    }

    private fun showEanInput() {
        view.apply {
            setVisible(false)
            setEnabled(false)
            setBusy(true)
        }
    }

    /**
     * Shared by showRestrictions and by the blocked restriction cases; it marks the view busy and
     * returns it to the scan start.
     */
    private fun showScanFailed() {
        view.apply {
            setBusy(true)
            showScanStart()
        }
    }

    // Hides the quantity badge when there is no basket or no item count.
    private fun updateBasketCount() {
        // For example, a count of 3 shows the badge with 3, while a count of 0, a null basket or a
        // null count all set the badge to 0 with GONE.
        fendeMexLocalState.basket?.itemCount
            ?.let { itemCount ->
                if (itemCount != 0) {
                    view.updateQuantity(
                        itemCount,
                        View.VISIBLE,
                    )
                } else {
                    view.updateQuantity(
                        0,
                        View.GONE,
                    )
                }
            } ?: view.updateQuantity(
            0,
            View.GONE,
        )
    }

    private companion object
}
