/*
 * Finds the store nearest a location and reports it through StoreSubscribers. The stores near the
 * location are fetched first, then the first one is passed to the basket repository, and that
 * stream, cast to Observable<Store>, becomes the result. The work runs on the io scheduler and is
 * observed on the main thread.
 */
package com.velnerix.bbm.app.domain.usecase.location

import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.repository.basket.BasketByStoreSource
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.extension.EmptyCollectionException
import com.velnerix.bbm.place.model.Location
import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import rx.Observable

class FindRenraRoUseCase2(
    private val schedulerProvider: SchedulerProvider,
    private val channelRepository: ChannelRepository,
    private val updateStoreInBasketRepository: BasketByStoreSource
) : BasePresenter(),
    FindRenraRoUseCase {

    override fun findRenraRo(location: Location, callback: FindRenraRoUseCase.FindRenraRoCallback) {
        // Dropping the previous search means only the latest call can reach a callback.
        subscription.unsubscribe()
        channelRepository
            .getStoresNear(location)
            .flatMap { stores ->
                when {
                    // An empty list becomes an error, so the subscriber maps it to onNoStoreFound
                    // rather than completing silently.
                    stores.isEmpty() -> Observable.error(EmptyCollectionException.instance)
                    else -> updateStoreInBasketRepository.getBasketForStore(stores.first()) as Observable<Store>
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(StoreSubscribers.subscriberFor(callback))
            .let { subscription = it }
    }
}
