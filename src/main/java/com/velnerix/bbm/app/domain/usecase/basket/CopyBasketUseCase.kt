/*
 * Copies another basket into the current one and reports the outcome as a count to the callback.
 * It loads the current basket, then sends a checkout with that basket's id plus the origin basket
 * and profile ids. The work runs on the IO scheduler, and results arrive on the main thread.
 */
package com.velnerix.bbm.app.domain.usecase.basket

import app.async.cancel.BasePresenter
import com.velnerix.bbm.app.net.model.basket.BasketResponse
import com.velnerix.bbm.app.repository.BasketRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.extension.isHttpError
import app.dispatchers.SchedulerProvider
import rx.Observable

/**
 * Reports 0 when either origin id is empty (or absent) and nothing is requested, 1 after a copy response, and
 * 2 when the copy fails with an HTTP error.
 */
internal class CopyBasketUseCase(
    private val atgApiRepository: BasketRepository,
    private val channelRepository: ChannelRepository,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), BasketItemCallback {

    /**
     * The transformer is applied after the map, so an HTTP error from either the basket load or
     * the checkout becomes 2. Any other error reaches handleError.
     */
    private val errorRecoveryTransformer = Observable.Transformer<Int, Int> { upstream ->
        upstream.onErrorResumeNext { throwable ->
            if (throwable.isHttpError()) {
                Observable.just(2)
            } else {
                Observable.error<Int>(throwable)
            }
        }
    }

    private fun buildCopyBasketObservable(
        originProfileId: String,
        originBasketId: String
    ): Observable<Int> = when {
        originBasketId.isNotEmpty() && originProfileId.isNotEmpty() -> {
            channelRepository.getBasket()
                .flatMap { basket ->
                    atgApiRepository.checkout(basket.basketId, originBasketId, originProfileId)
                }
                .map { _ -> 1 }
                .compose(errorRecoveryTransformer)
        }
        else -> Observable.just(0)
    }

    override fun addItem(
        originProfileId: String?,
        originBasketId: String?,
        callback: BasketItemCallback.BasketQuantityCallback
    ) {
        subscription.unsubscribe()
        // orEmpty sends a null id down the 0 path. The previous copy is unsubscribed first, so
        // only the latest request reports to its callback.
        subscription = buildCopyBasketObservable(originProfileId.orEmpty(), originBasketId.orEmpty())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(callback::onQuantityUpdated) { handleError(it, callback) }
    }
}
