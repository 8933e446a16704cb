/*
 * Looks up stores near a postcode, asks the basket source to switch to the first one, and then on
 * the main thread does one of two things: it saves the postcode and store to preferences and
 * reports the store id, or it reports why the lookup failed. The subscriber's two lambdas hand off
 * to persistStoreAndNotify and notifyError, and each call first cancels the request held in the
 * inherited subscription.
 */
package com.velnerix.bbm.app.domain.usecase.availability.store

import app.async.cancel.BasePresenter
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.repository.basket.BasketByStoreSource
import com.velnerix.bbm.app.repository.store.StoreSource
import com.velnerix.bbm.extension.EmptyCollectionException
import app.storage.PreferencesManager
import rx.Observable
import app.dispatchers.SchedulerProvider

class StoreAvailabilityUseCaseImpl(private val getStoresNearbyPostcode: StoreSource,
                                   private val updateStoreInBasket: BasketByStoreSource,
                                   private val schedulerProvider: SchedulerProvider,
                                   private val preferencesManager: PreferencesManager)
    : BasePresenter(), StoreAvailabilityUseCase {

    override fun fetchStoreAvailability(postcode: String, callback: StoreAvailabilityUseCase.StoreAvailabilityCallback) {
        subscription.unsubscribe()

        // The nearest store is used; an empty result is reported as "no stores found"
        subscription = (getStoresNearbyPostcode.getStoreDetails(postcode) as Observable<List<Store>>)
            .flatMap { if (!it.isEmpty()) updateStoreInBasket.getBasketForStore(it.first()) as Observable<Store> else Observable.error<Store>(EmptyCollectionException.instance) }
            .observeOn(schedulerProvider.mainThread())
            .subscribeOn(schedulerProvider.io())
            .subscribe({ persistStoreAndNotify(postcode, it, callback) },
                { notifyError(it, callback) })
    }

    private fun notifyError(it: Throwable, callback: StoreAvailabilityUseCase.StoreAvailabilityCallback) {
        // This is an identity check against the singleton raised in fetchStoreAvailability for an
        // empty store list, so every other failure goes to onLoadFailed.
        if (it == EmptyCollectionException.instance) {
            callback.onNoStoresFound()
        } else {
            callback.onLoadFailed()
        }
    }

    private fun persistStoreAndNotify(postcode: String, store: Store, callback: StoreAvailabilityUseCase.StoreAvailabilityCallback) {
        // Preferences change only after the basket has accepted the store, so a failed lookup
        // keeps the earlier postcode and favourite store.
        preferencesManager.setPostcode(postcode)
        preferencesManager.setFavouriteStore(
                storeId = store.id,
                storeName = store.name
        )
        callback.onAvailabilityLoaded(store.id)
    }
}
