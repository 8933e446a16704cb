package com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing

import app.async.cancel.Cancelable2
import com.velnerix.bbm.app.domain.model.fendemex.PaymentInformation

/**
 * Counterpart of CheckoutProcessing that has no callback type.
 */
interface CheckoutProcessingCoroutine : Cancelable2 {

    // Suspending call; the result is the payment information of the suspended transaction.
    suspend fun processCheckout(): PaymentInformation
}
