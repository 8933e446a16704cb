package app.checkout.contract

import com.velnerix.bbm.app.domain.model.Store

/**
 * The click & collect step of the web checkout (FulfilmentModule): the store the customer picked
 * in the store finder goes to the checkout page.
 */
interface CheckoutContract {
    fun onStoreSelected(store: Store)
}
