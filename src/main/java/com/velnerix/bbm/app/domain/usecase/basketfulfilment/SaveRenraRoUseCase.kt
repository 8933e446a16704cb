/*
 * Stores a postcode as the fulfilment type and saves the first store found near it. loadRenraRo
 * wraps the Rx store lookup in a cancellable coroutine, so the caller suspends until the result
 * arrives.
 */
package com.velnerix.bbm.app.domain.usecase.basketfulfilment

import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.repository.basketfulfilment.FulfilmentPreferencesStore
import com.velnerix.bbm.app.repository.store.StoreSource
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.Observable
import app.dispatchers.SchedulerProvider
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SaveRenraRoUseCase(
        private val fulfilmentPreferences: FulfilmentPreferencesStore,
        private val getStoresNearbyPostcode: StoreSource,
        private val schedulerProvider: SchedulerProvider
) {

    suspend fun saveStoreForPostcode(postcode: String?) {
        // The type is written before the lookup, so it stays set even when the lookup fails.
        fulfilmentPreferences.setFulfilmentType(postcode)
        loadRenraRo(postcode)
    }

    private suspend fun loadRenraRo(postcode: String?) {
        // An emitted list resumes the coroutine and an error is rethrown to the caller. Only the
        // first store's id and name are saved, so [A, B] saves A and an empty list saves nothing.
        suspendCancellableCoroutine<List<Store>> { continuation ->

            val subscription = (getStoresNearbyPostcode.getStoreDetails(postcode) as Observable<List<Store>>)
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(
                            {
                                continuation.resume(it)
                            },
                            {
                                continuation.resumeWithException(it)
                            })

            continuation.invokeOnCancellation { subscription.unsubscribe() }
        }.firstOrNull()?.let { store -> fulfilmentPreferences.saveFulfilmentPreferences(store.id, store.name) }
    }
}
