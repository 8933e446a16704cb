package com.velnerix.bbm.app.domain.usecase.basket

import app.async.cancel.Callback2
import app.async.cancel.BasePresenter
import com.velnerix.bbm.app.domain.model.basket.MergeStatus
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.extension.isHttpError
import logging.Logger2 as Logger
import app.storage.PreferencesManager
import rx.Observable
import app.dispatchers.SchedulerProvider

/**
 * Implementation of [BasketQuantityUseCase] that merges the basket of a
 * signed-in user and reports the result to the callback: 0 when no action
 * was taken, 1 when items were saved for later and 2 when the merge failed
 * with an HTTP error.
 */
class MergeBasketUseCaseImpl(
    private val channelRepository: ChannelRepository,
    private val schedulerProvider: SchedulerProvider,
    private val preferencesManager: PreferencesManager
) : BasePresenter(), BasketQuantityUseCase {

    // Turns HTTP errors into the result 2 instead of failing the stream
    private val errorTransformer =
        Observable.Transformer<Int, Int> { upstream ->
            upstream.onErrorResumeNext { throwable ->
                if (throwable.isHttpError()) {
                    Observable.just(2)
                } else {
                    // Any other error still ends the stream and reaches handleError through the
                    // subscriber.
                    Observable.error<Int>(throwable)
                }
            }
        }

    override fun changeQuantity(callback: BasketQuantityUseCase.BasketQuantityCallback) {
        // Drops any merge still running so only the latest callback gets a result.
        subscription.unsubscribe()
        subscription = loadMergeCount()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ count -> callback.onQuantityChanged(count) }, { throwable -> handleError(throwable, callback) })
    }

    override fun handleError(throwable: Throwable, callback: Callback2) {
        Logger.instance.e(throwable, "Failed to merge basket")
        super.handleError(throwable, callback)
    }

    private fun loadMergeCount(): Observable<Int> {
        // A merge runs only for a signed-in user whose basket is not yet marked merged. Otherwise
        // 0 is reported without a network call.
        return if (preferencesManager.isLoggedIn() && !preferencesManager.isBasketMerged()) {
            // A missing status in the response pair's second value counts as 0.
            channelRepository
                .mergeBasket(preferencesManager.getOriginBasketId())
                .map { it.second?.statusToCount() ?: 0 }
                .compose(errorTransformer)
        } else {
            Observable.just(0)
        }
    }

    /**
     * Unknown statuses map to 0, the same as no action.
     */
    private fun MergeStatus.statusToCount(): Int = when (mergeStatus) {
        "SUCCESS_NO_ACTION" -> 0
        "SUCCESS_ITEMS_SAVED_FOR_LATER" -> 1
        else -> 0
    }

    private companion object
}
