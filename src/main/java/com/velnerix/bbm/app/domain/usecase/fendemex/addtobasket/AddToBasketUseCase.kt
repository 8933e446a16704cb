/*
 * Adds a scanned item to a remote basket and mirrors the returned basket into local state.
 * addToBasket runs one Rx chain on the io scheduler. On the first scan with no stored transaction
 * id, fetchBasketThenAdd clears the remote basket and saves the new id. lookupItem then either
 * raises the quantity of a product already in the stored basket or looks the item up afresh.
 * Results and failures reach the callback on the main thread.
 */
package com.velnerix.bbm.app.domain.usecase.fendemex.addtobasket

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import app.ixravo.findProductByEan
import com.velnerix.bbm.app.domain.model.fendemex.ItemLookup
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasket
import com.velnerix.bbm.app.repository.fendemex.FendeMexSource
import com.velnerix.bbm.extension.isError0028Code
import com.velnerix.bbm.extension.isNotNull
import com.velnerix.bbm.extension.isNull
import localstate.ScanAndGoLocalState
import logging.Logger2 as Logger
import rx.Observable

class AddToBasketUseCase(
    private val fendeMexApiRepository: FendeMexSource,
    private val schedulerProvider: SchedulerProvider,
    private val fendeMexLocalState: ScanAndGoLocalState
) : BasePresenter(), AddToBasket {

    override fun addToBasket(itemLookup: ItemLookup, callback: AddToBasket.AddToBasketCallback) {
        // Cancels any add still in flight, so only the latest scan can reach the callback and
        // overwrite the stored basket.
        subscription.unsubscribe()

        // A stored transaction id means the remote basket was already cleared this session, so the
        // clear step is skipped.
        val transactionAlreadyClaimed = fendeMexLocalState.transactionId.isNotNull()

        val subscriber =
            fetchBasketThenAdd(itemLookup, transactionAlreadyClaimed, callback)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ response ->
                if (response.itemCount.isNull()) notifyEanValidity(response.errorCode, callback)
                else {
                    // A null item count marks a rejected lookup, handled above; otherwise the
                    // returned basket replaces the local copy that findExistingQuantity reads on
                    // the next scan.
                    fendeMexLocalState.saveBasket(response)
                    // If the scanned EAN is absent from the returned basket, no callback is
                    // invoked.
                    response.findProductByEan(itemLookup.ean)?.run { callback.onProductAdded(this, response) }
                }
            }, { onAddFailed(callback, it) })

        this.subscription = subscriber
    }

    private fun fetchBasketThenAdd(itemLookup: ItemLookup, transactionAlreadyClaimed: Boolean, callback: AddToBasket.AddToBasketCallback): Observable<FendeMexBasket> {
        return if (transactionAlreadyClaimed) lookupItem(itemLookup)
        else fendeMexApiRepository.clearBasket()
                .flatMap { beginTransaction ->
                    if (beginTransaction.transactionId.isNotNull()) {
                        fendeMexLocalState.saveTransactionId(beginTransactionId = beginTransaction.transactionId)
                        lookupItem(itemLookup)
                    }
                    else {
                        // The callback is told here and the empty stream completes without
                        // emitting, so the subscriber's success branch does not run for this case.
                        callback.onFailure()
                        Observable.empty()
                    }}
    }

    private fun lookupItem(itemLookup: ItemLookup) =
       findExistingQuantity(itemLookup.ean).let {
            // For example, a stored quantity of 2 with sequence number 5 sends updateItem with
            // sequenceNumber 5 and quantity 3.
            if (it != null) fendeMexApiRepository.updateItem(itemLookup.ean, sequenceNumber = it.second.toInt(), quantity = it.first.toInt() + 1)
            else fendeMexApiRepository.lookupItem(itemLookup)
        }

    /**
     * Returns quantity first and sequence number second, or null when no basket is stored, the EAN
     * is not in it, or either field is missing.
     */
    private fun findExistingQuantity(ean: String): Pair<Number, Number>? {
        fendeMexLocalState.basket?.run {
            val product = this.findProductByEan(ean)
            if (product != null) {
                if (product.quantity != null && product.sequenceNumber != null)
                    return Pair(product.quantity, product.sequenceNumber)
            }
        }
        return null
    }

    private fun notifyEanValidity(ean: String?, callback: AddToBasket.AddToBasketCallback) =
        ean.run {
            when {
                // The parameter receives the response's errorCode; only an error-0028 code is
                // reported as a lookup failure.
                ean.isError0028Code() -> callback.onLookupFailed()
                else -> callback.onFailure()
            }
        }

    private fun onAddFailed(callback: AddToBasket.AddToBasketCallback, error: Throwable) {
        Logger.error("Add product to the basket failed - $error")
        callback.onFailure()
    }
}
