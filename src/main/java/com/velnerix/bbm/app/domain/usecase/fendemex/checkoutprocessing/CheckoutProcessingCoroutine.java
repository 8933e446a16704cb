package com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing;

import async.Cancelable;

import kotlin.coroutines.Continuation;

/**
 * Counterpart of CheckoutProcessing that has no callback type.
 */
public interface CheckoutProcessingCoroutine extends Cancelable {

    // Suspending call; the result is delivered through the continuation.
    public Object processCheckout(Continuation $completion);

}
