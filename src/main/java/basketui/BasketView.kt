package basketui

import com.velnerix.bbm.app.domain.model.basket.Basket

/**
 * The basket screen (`com.velnerix.bbm.basket.view.BasketFragment`, whose `kn.BasketView` this is)
 * as its presenter (`com.velnerix.bbm.basket.presenter.BasketPresenter`) drives it. The members
 * are the fragment's; the presenter's calls were mended to them.
 */
interface BasketView {
    fun showAddItemDialog()
    fun loadBasket()
    fun clearBasketItems()
    fun confirmClearBasket()
    fun confirmSaveForLater(itemId: String)
    fun showSessionError()
    fun enableTotalsOverlay()
    fun disableTotalsOverlay()
    fun showTotalsOverlay(animate: Boolean)
    fun hideTotalsOverlay(animate: Boolean)
    fun showNoConnectionError()
    fun showNetworkError()
    fun showTimeoutError()
    fun showServerError()
    fun showGenericError()
    fun showNotFoundError()
    fun showSaveError()
    fun showTotalsTitle(titleId: Int)
    fun showBasket(basket: Basket)
    fun showBasketItems(basketListItems: List<*>)
    fun refreshItems()
    fun clearQuantityFocus()
    fun showGuestEmail(guestEmail: String?)
    fun showAlertDialog()
    fun showConfirmDialog()
    fun requestAppRating()
    fun showInfo(infoMessage: String)
    fun confirmRemoveItem(itemId: String)
    fun notifyBasketCallback()
    fun onSearchBack()
    fun showLoading()
    fun hideLoading()

    /**
     * The presenter's own names for the totals overlay (its `setRefreshEnabled(true)` is
     * showTotalsOverlay): the overlay's state cleared hides it at once; "loading visible" hides it
     * too, animated when true (the totals row in view).
     */
    fun clearRefreshState() = hideTotalsOverlay(false)
    fun setLoadingVisible(visible: Boolean) = hideTotalsOverlay(visible)
}
