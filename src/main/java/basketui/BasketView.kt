package basketui

import com.velnerix.bbm.app.domain.model.basket.Basket

/**
 * What the basket presenter (`com.velnerix.bbm.basket.presenter.BasketPresenter`) asks of its
 * screen. Written from the presenter's calls; the basket fragment of the first commit names
 * another contract and stays out of the build.
 */
interface BasketView {
    fun resetViewState()
    fun showBasketItems(basketListItems: List<*>)
    fun showBasketContent(basket: Basket)
    fun setLoadingVisible(visible: Boolean)
    fun showLoading()
    fun hideLoading()
    fun showLoadingOverlay()
    fun hideProgress()
    fun showError()
    fun showNoNetwork()
    fun showSignInRequired()
    fun showSuccessState()
    fun showErrorState()
    fun highlightItem(itemId: String)
    fun showPromotionApplied()
    fun showPromotionError()
    fun showRemovalStarted()
    fun showItemRemoved()
    fun showItemError(itemId: String)
    fun showRetryDialog()
    fun showGuestReset()
    fun showHomeTransition()
    fun saveGuestEmail(guestEmail: String)
    fun clearError()
    fun showStatusLoading()
    fun showStatusError()
    fun showSelectionSuccess()
    fun showSelectionError()
    fun showCheckoutButtonState(titleResId: Int)
    fun showAvailabilityCheck()
    fun showBasketRefresh()
    fun setRefreshEnabled(enabled: Boolean)
    fun showBasketLoadError()
    fun clearRefreshState()
    fun showMessage(message: String)
}
