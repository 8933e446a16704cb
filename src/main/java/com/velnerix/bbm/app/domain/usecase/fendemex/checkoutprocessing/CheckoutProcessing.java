package com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing;

import async.Cancelable;

public interface CheckoutProcessing extends Cancelable {

    /**
     * Four outcomes, including onCheckoutStarted. Extends neither Callback nor FendeMexCallback.
     */
    interface CheckoutProcessingCallback {

        void onCheckoutComplete();

        void onCheckoutCancelled();

        void onCheckoutFailed();

        void onCheckoutStarted();

    }

    void checkout(CheckoutProcessingCallback checkoutProcessingCallback);

}
