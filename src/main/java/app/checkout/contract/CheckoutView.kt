package app.checkout.contract

/**
 * The web checkout's click & collect screen (FulfilmentModule's view), on top of the checkout
 * screen: the picked store's id for the page, the basket's EANs for the store finder, the end of
 * the step.
 */
interface CheckoutView : PresenterView {
    fun showStore(storeId: String)
    fun showBasketEans(basketEans: List<String>)
    fun showFulfilmentComplete()
}
