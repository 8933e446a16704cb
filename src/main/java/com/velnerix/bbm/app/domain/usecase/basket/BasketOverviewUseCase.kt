/*
 * Sends a basket removal for an item id and reports success, a network error or a retry prompt to
 * the listener on the main thread. Only one removal runs at a time: the subscription field shows
 * whether one is in flight, and cancel stops it.
 */
package com.velnerix.bbm.app.domain.usecase.basket

import com.velnerix.bbm.app.repository.BasketRepository
import com.velnerix.bbm.extension.isNetworkError
import logging.Logger2 as Logger
import rx.Subscription
import rx.subscriptions.Subscriptions
import app.dispatchers.SchedulerProvider

/**
 * This use case will remove a item from the list.
 */
class BasketOverviewUseCase(
    private val atgApiRepository: BasketRepository,
    private val schedulerProvider: SchedulerProvider
) : BasketRemovalCallback {


    /**
     * Starts unsubscribed so that the first removeItem call runs; RxJava marks it unsubscribed
     * again once the request finishes or fails, or when cancel is called.
     */
    private var subscription: Subscription = Subscriptions.unsubscribed()

    override fun removeItem(itemId: String, callback: BasketRemovalCallback.RemovalListener) {

        // A new removal starts only when no other removal is running
        if (subscription.isUnsubscribed) {
            subscription = atgApiRepository.clearBasket(itemId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(
                            {
                                callback.onRemovalSuccess()
                            },
                            {
                                handleDeleteError(it, callback)
                            }
                    )
        }
    }

    private fun handleDeleteError(error: Throwable, callback: BasketRemovalCallback.RemovalListener) {
        Logger.e(error, "Failed to delete saved for later")
        // isNetworkError alone decides between the two listener calls, and the error itself is not
        // passed on.
        if (error.isNetworkError()) {
            callback.onRemovalNetworkError()
        } else {
            callback.onRetryClicked()
        }
    }

   override fun cancel() {
        subscription.unsubscribe()
    }
}
