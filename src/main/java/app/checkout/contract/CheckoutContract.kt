package app.checkout.contract

import com.velnerix.bbm.app.domain.model.Store

/**
 * The click & collect step of the web checkout (FulfilmentModule, FulfilmentFragment): the web
 * checkout's presenter, and the store the customer picked in the store finder goes to the page.
 */
interface CheckoutContract : CheckoutPresenter {
    fun onStoreSelected(store: Store)
}
