/*
 * Requests the checkout summary on the IO scheduler and, on the main thread, sends the result to a
 * single one of four callbacks. If a basket comes back, its transaction id and the basket are
 * stored before onBasketReturned. Without a basket, two error codes mean cancelled or complete,
 * and any other code or thrown error means failed.
 */
package com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.fendemex.CheckoutResult
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasket
import com.velnerix.bbm.app.repository.fendemex.FendeMexSource
import localstate.ScanAndGoLocalState

/**
 *
 * This interactor is used to complete the checkout process
 */

class CheckoutProcessor    (
    private val apiRepository: FendeMexSource,
    private val schedulerProvider: SchedulerProvider,
    private val localState: ScanAndGoLocalState

) : BasePresenter(), CheckoutProcessing{

    override fun checkout(callback: CheckoutProcessing.CheckoutProcessingCallback) {
        subscription.unsubscribe()

        subscription = apiRepository.getSummary()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ it: CheckoutResult ->
                val fendeMexBasket: FendeMexBasket? =
                    it.fendeMexBasket
                // The basket check comes first, so a result that carries both a basket and an
                // error code still counts as a returned basket.
                when {
                    fendeMexBasket != null -> {
                        localState.saveTransactionId(it.transactionId)
                        localState.saveBasket(fendeMexBasket)
                        callback.onBasketReturned()
                    }
                    "ERR_SR_0576" == it.errorCode -> callback.onCheckoutCancelled()
                    "ERR_SR_0581" == it.errorCode -> callback.onCheckoutComplete()
                    else -> callback.onCheckoutFailed()
                }
            }
            ) {
                callback.onCheckoutFailed()
            }

    }

}
