/*
 * Loads an order's details and, when the order has a basket, passes that basket through two
 * repository saveBasket calls in turn before continuing with the unchanged details. If the
 * archived setting is on, each fulfilment group that has a locker id gets its locker info
 * attached. The chain runs on the io scheduler and reports on the main thread, with errors split
 * into network and other failures. One subscription field lets a new load or cancel stop the
 * previous one.
 */
package com.velnerix.bbm.app.domain.usecase.orderhistory

import app.config2.AccountSettings
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.orderhistory.OrderDetails
import app.locker.repository.LockerRepository
import com.velnerix.bbm.app.repository.OrderRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.extension.isNetworkError
import rx.Observable
import rx.Subscription
import rx.subscriptions.Subscriptions

class OrderHistoryDetailsUseCase(private val channelRepository: ChannelRepository,
                                 private val roundelRepository: OrderRepository,
                                 private val energyRatingRepository: OrderRepository,
                                 private val schedulerProvider: SchedulerProvider,
                                 private val appConfig: AccountSettings,
                                 private val lockerRepository: LockerRepository) :
        OrderDetailsUseCase {

    private var subscription: Subscription = Subscriptions.unsubscribed()

    override fun loadOrderDetails(callback: OrderDetailsUseCase.OrderDetailsCallback, orderNumber: String) {
        subscription.unsubscribe()

        // The flatMaps run in order, so the energy rating save starts only after the roundel save
        // emits, and each emission is mapped back to the same details. An order without a basket
        // skips both saves.
        channelRepository.getOrderDetails(orderNumber)
                .flatMap { details: OrderDetails ->
                    details.basket?.let { basket ->
                        roundelRepository.saveBasket(basket).map { details }
                    } ?: Observable.just(details)
                }
                .flatMap { details ->
                    details.basket?.let { basket ->
                        energyRatingRepository.saveBasket(basket).map { details }
                    } ?: Observable.just(details)
                }.map { details ->
                    if (appConfig.isArchived) {
                        // Attach locker details; a failed lookup keeps the group unchanged
                        details.copy(fulfilmentGroups = details.fulfilmentGroups.map { group ->
                            group.lockerId?.let {
                                // Blocks the thread running this map once per group, one group at
                                // a time. An error or a lookup that emits nothing both fall back
                                // to the original group, so a locker failure never fails the order
                                // load.
                                lockerRepository.getLockerInfo(it).map { group.copy(lockerInfo = it) }
                                        .onErrorReturn { group }
                                        .toBlocking()
                                        .firstOrDefault(group)
                            } ?: group
                        })
                    } else {
                        // With the setting off, the groups come back without locker info.
                        details
                    }

                }.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ details -> notifyDetails(details, callback) }, { t -> notifyError(t, callback) })
                .also { subscription = it }
    }

    /**
     * Unsubscribing also stops the callbacks for a load that is still in progress.
     */
    override fun cancel() {
        subscription.unsubscribe()
    }

    private fun notifyDetails(details: OrderDetails, callback: OrderDetailsUseCase.OrderDetailsCallback) {
        callback.onSuccess(details)
    }

    /**
     * Network errors go to onError, and every other error goes to onFailure.
     */
    private fun notifyError(throwable: Throwable, callback: OrderDetailsUseCase.OrderDetailsCallback) {
        if (throwable.isNetworkError()) {
            callback.onError()
        } else {
            callback.onFailure()
        }
    }
}
