/*
 * Loads the stores inside a bounding box from ChannelRepository, fetching on the io scheduler and
 * delivering on the main thread. One subscription field holds the request in flight:
 * loadStoresInArea replaces it and cancel drops it, so at most one area load is active. Network
 * errors are reported as onError, and every other failure as onEmpty.
 */
package com.velnerix.bbm.app.domain.usecase.store

import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.usecase.store.AreaStoresUseCase.AreaStoresCallback
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.extension.isNetworkError
import com.velnerix.bbm.place.model.BoundingBox
import rx.Subscription
import rx.subscriptions.Subscriptions

class BoundingBoxStoreSearchUseCase(
    private val channelRepository: ChannelRepository,
    private val schedulerProvider: SchedulerProvider
) : AreaStoresUseCase {

    /**
     * Starts already unsubscribed, so cancel or the first load can call unsubscribe before any
     * request exists.
     */
    private var subscription: Subscription = Subscriptions.unsubscribed()

    override fun cancel() {
        subscription.unsubscribe()
    }

    override fun loadStoresInArea(boundingBox: BoundingBox, callback: AreaStoresCallback) {
        // Replaces the previous area request, so stores for an older box are not delivered.
        subscription.unsubscribe()
        subscription = channelRepository.getStoresInArea(boundingBox)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ storesResponse ->
                callback.onStoresLoaded(storesResponse)
            }, { e ->
                if (e.isNetworkError()) {
                    callback.onError()
                } else {
                    callback.onEmpty()
                }
            })
    }

}
