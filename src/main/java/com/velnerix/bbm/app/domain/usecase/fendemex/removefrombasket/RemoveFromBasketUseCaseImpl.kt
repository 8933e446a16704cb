/*
 * Removes from the basket according to a RemoveStrategy, either one item by EAN and sequence
 * number or the whole transaction. Each path cancels the previous subscription, runs the
 * repository call on the io scheduler and delivers on the main thread. Shared local state changes
 * only on a successful response. Responses flagged by isError0028Code report onLookupFailed, other
 * unsuccessful responses report onFailure, and request errors report onRemovalRequestError.
 */
package com.velnerix.bbm.app.domain.usecase.fendemex.removefrombasket

import app.ixravo.findProductByEan
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasket
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasketProduct
import com.velnerix.bbm.app.repository.fendemex.FendeMexSource
import com.velnerix.bbm.extension.isError0028Code
import localstate.ScanAndGoLocalState
import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider

class RemoveFromBasketUseCaseImpl(
    private val fendeMexLocalState: ScanAndGoLocalState,
    private val fendeMexApiRepository: FendeMexSource,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), RemoveFromBasketUseCase {

    override fun removeFromBasket(
        strategy: RemoveStrategy,
        callback: RemoveFromBasketUseCase.RemoveFromBasketCallback
    ) {
        // Cancels before branching, so an invalid RemoveItem leaves no request running.
        subscription.unsubscribe()

        when (strategy) {
            is RemoveStrategy.RemoveItem -> removeItem(callback, strategy)
            is RemoveStrategy.VoidTransactionStrategy -> voidTransaction(callback)
        }
    }

    private fun removeItem(
        callback: RemoveFromBasketUseCase.RemoveFromBasketCallback,
        strategy: RemoveStrategy.RemoveItem
    ) {
        val ean = strategy.eanStringValue
        val itemNo = strategy.sequenceNumber

        // A null or empty EAN or a null sequence number fails at once, with no request sent.
        if (ean.isNullOrEmpty() || itemNo == null) {
            callback.onFailure()
            return
        }

        // Looked up before the request from the current basket, so it describes the item as it was
        // before removal; null when there is no basket or no match.
        val product = fendeMexLocalState.basket?.let { it.findProductByEan(ean) }

        subscription = fendeMexApiRepository.addItem(ean, itemNo)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                handleBasketRemoval(it, product, callback)
            }, {
                callback.onRemovalRequestError()
            })
    }

    private fun handleBasketRemoval(
        it: FendeMexBasket,
        product: FendeMexBasketProduct?,
        callback: RemoveFromBasketUseCase.RemoveFromBasketCallback,
    ) {
        // On a lookup failure the stored basket is kept rather than replaced.
        if (it.errorCode.isError0028Code()) callback.onLookupFailed()
        else {
            fendeMexLocalState.basket = it
            callback.onProductRemoved(it, product)
        }
    }

    private fun voidTransaction(
        callback: RemoveFromBasketUseCase.RemoveFromBasketCallback
    ) {
        // The status reason is fed into the removal call, and subscribeOn placed after flatMap
        // still runs the getStatus subscription on io.
        subscription = fendeMexApiRepository.getStatus()
            .flatMap {
                fendeMexApiRepository.removeItem(it.reason)
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                if (it.isSuccess) {
                    // A voided transaction clears both the basket and the last item before the
                    // callback runs.
                    fendeMexLocalState.basket = null
                    fendeMexLocalState.lastItem = null
                    callback.onBasketUpdated(null)
                } else {
                    handleEanRemoval(it.errorCode, callback)
                }
            }, {
                // Request errors report onRemovalRequestError; local state is left as it was.
                callback.onRemovalRequestError()
            })
    }

    private fun handleEanRemoval(
        errorCode: String?,
        callback: RemoveFromBasketUseCase.RemoveFromBasketCallback,
    ) {
        // Any other error code, including null, falls through to a generic failure.
        if (errorCode.isError0028Code()) callback.onLookupFailed()
        else callback.onFailure()
    }
}
