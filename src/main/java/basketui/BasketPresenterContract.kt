/*
 * Declares the basket presenter's event entry points. Every member is abstract except
 * onQuantityEditorShown, whose default forwards to onBasketEmptyState, so an implementer must
 * override all the others.
 */
package basketui

import app.navigation3.Destination
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.PromotionType

/**
 * The basket screen's events, as `com.velnerix.bbm.basket.presenter.BasketPresenter` handles them
 * (its other overrides answer the use cases' callbacks). Written from the presenter.
 */
interface BasketPresenterContract {
    fun onRefresh()
    fun onReload()
    fun onReloadRequested()
    fun onRefreshBasket()
    fun onRefreshStarted()
    fun onLoadingStarted()
    fun onProgressStep(resolution: Int)
    fun onItemSelected(itemId: String)
    fun onItemSelectedForDelete(itemId: String)
    /**
     * The quantity has no bounds in the signature, so zero or negative values reach the
     * implementation as they are.
     */
    fun onQuantityChanged(itemId: String, quantity: Int)
    fun onItemDeleteRequested(itemId: String)
    fun onItemRemoved(itemId: String)
    fun onItemError(itemId: String)
    fun onPromotionApplied(promoCode: String, promotionType: PromotionType)
    fun onProductClicked(product: Product)
    fun onUrlClicked(url: String)
    fun onPdfClicked(pdfUrl: String)
    fun onMessageOrUrlClicked(urlOrMessage: String)
    fun onCheckoutNavigate()
    fun onCheckoutRetry()
    /**
     * The email is nullable, so an implementation has to cope with a missing address.
     */
    fun onCheckoutWithEmail(email: String?)
    fun onSignInClicked()
    fun onSignInRequested()
    fun onLoginWithEmail(email: String?)
    /**
     * Both firstName and email may be null.
     */
    fun onRegisterRequested(firstName: String?, email: String?)
    fun onGuestEmailSubmitted(guestEmail: String)
    fun onContinueShopping()
    fun onNavigate(destinations: List<Destination>)
    fun onRetryClicked()
    fun onErrorRetry()
    fun onErrorDismissed()
    fun onBasketLoadError()
    /**
     * Overriding this also changes onQuantityEditorShown, which calls it unless that method is
     * overridden itself.
     */
    fun onBasketEmptyState()
    /** The fragment's name for onBasketEmptyState: a row's quantity editor has opened. */
    fun onQuantityEditorShown() = onBasketEmptyState()
    fun onCleared()
}
