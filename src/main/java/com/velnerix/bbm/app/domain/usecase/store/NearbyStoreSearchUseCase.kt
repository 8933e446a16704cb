/*
 * Loads stores near a location from ChannelRepository, optionally sorted alphanumerically,
 * fetching on io and delivering on the main thread. A single subscription field keeps at most one
 * request active: each load replaces it and cancel drops it. A network error yields onEmpty and
 * any other failure yields onError, the opposite mapping to the bounding-box search.
 */
package com.velnerix.bbm.app.domain.usecase.store

import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.usecase.store.NearbyStoresUseCase.NearbyStoresCallback
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.extension.isNetworkError
import com.velnerix.bbm.place.model.Location
import rx.Subscription
import rx.subscriptions.Subscriptions

class NearbyStoreSearchUseCase(
    private val channelRepository: ChannelRepository,
    private val schedulerProvider: SchedulerProvider
) : NearbyStoresUseCase {

    /**
     * Starts already unsubscribed, so cancel or the first load can call unsubscribe before any
     * request exists.
     */
    private var subscription: Subscription = Subscriptions.unsubscribed()

    override fun cancel() {
        subscription.unsubscribe()
    }

    override fun loadNearbyStores(location: Location, callback: NearbyStoresCallback, sortByAlphaNumeric: Boolean) {
        // Cancels the earlier request, so results for an old location are not delivered after the
        // new one starts.
        subscription.unsubscribe()
        subscription = channelRepository.getStoresNearbyLocation(location, sortByAlphaNumeric)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ storesResponse ->
                callback.onStoresLoaded(storesResponse)
            }, { e ->
                if (e.isNetworkError()) {
                    callback.onEmpty()
                } else {
                    callback.onError()
                }
            })
    }

}
