package app.checkout.contract

/**
 * The web checkout's click & collect screen (FulfilmentFragment, FulfilmentModule's view), on top of
 * the checkout screen: the picked store's id for the page, the store finder for the basket's EANs,
 * the end of the step.
 */
interface CheckoutView : PresenterView {
    fun onStoreSelected(storeId: String)
    fun openStoreFinder(basketEans: List<String>)
    fun onRetry()
}
