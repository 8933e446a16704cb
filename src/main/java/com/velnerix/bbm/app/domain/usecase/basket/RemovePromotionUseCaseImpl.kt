/*
 * Removes a promotion from a basket through the repository and reports the outcome to the callback
 * on the main thread. Success calls onPromotionRemoved, network failures call
 * onPromotionNetworkError, and other failures call onPromotionError, each after logging. cancel
 * stops the pending request.
 */
package com.velnerix.bbm.app.domain.usecase.basket

import com.velnerix.bbm.app.domain.model.PromotionType
import com.velnerix.bbm.app.repository.BasketRepository
import com.velnerix.bbm.extension.isNetworkError
import logging.Logger2 as Logger
import rx.Subscription
import rx.subscriptions.Subscriptions
import app.dispatchers.SchedulerProvider

class RemovePromotionUseCaseImpl(
    private val atgApiRepository: BasketRepository,
    private val schedulerProvider: SchedulerProvider
) : PromotionSelectionUseCase {

    private var subscription: Subscription = Subscriptions.unsubscribed()

    override fun selectPromotion(
        basketId: String,
        promoCode: String,
        promotionType: PromotionType,
        callback: PromotionSelectionUseCase.PromotionSelectionCallback
    ) {
        // Calls made while a removal is still running are ignored, and their callback is never
        // called. RxJava unsubscribes after a terminal event, so a new removal can start once the
        // previous one finishes or fails.
        if (subscription.isUnsubscribed) {
            val removePromotion = atgApiRepository.removePromotionType(basketId, promotionType, promoCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())

            // Success is reported as onPromotionRemoved.
            subscription = removePromotion.subscribe({ callback.onPromotionRemoved() }
            ) { throwable -> handleError(throwable, callback) }
        }
    }

    private fun handleError(throwable: Throwable, callback: PromotionSelectionUseCase.PromotionSelectionCallback) {
        Logger.instance.e(throwable, "Failed to remove promotion from basket")
        if (throwable.isNetworkError()) {
            callback.onPromotionNetworkError()
        } else {
            callback.onPromotionError()
        }
    }

    override fun cancel() {
        subscription.unsubscribe()
    }
}
