/*
 * Declares a cancelable checkout operation. Its only way of reporting how checkout ended, whether
 * by completion, cancellation, a returned basket or failure, is the callback passed to checkout.
 */
package com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing;

import app.async.cancel.Cancelable2;

public interface CheckoutProcessing extends Cancelable2 {

    /**
     * Four outcomes, including onCheckoutFailed. Extends neither Callback nor FendeMexCallback.
     */
    interface CheckoutProcessingCallback {

        void onCheckoutComplete();

        void onCheckoutCancelled();

        void onBasketReturned();

        void onCheckoutFailed();

    }

    void checkout(CheckoutProcessingCallback checkoutProcessingCallback);

}
