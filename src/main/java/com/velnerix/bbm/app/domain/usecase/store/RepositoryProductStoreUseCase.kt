/*
 * Supplies ProductEanStoreUseCase with stores from StoreLocatorRepository for the given location,
 * EANs and request types. Threading, the in-flight guard and the callbacks are left to the base
 * class.
 */
package com.velnerix.bbm.app.domain.usecase.store

import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.net.model.store.StoreRequestType
import com.velnerix.bbm.app.repository.StoreLocatorRepository
import com.velnerix.bbm.place.model.Location
import rx.Observable

class RepositoryProductStoreUseCase(
    private val repository: StoreLocatorRepository,
    schedulerProvider: SchedulerProvider
) : ProductEanStoreUseCase(schedulerProvider) {

    /**
     * Erasure means the cast does not check element types at runtime, so a mismatch would surface
     * only where a Store is read.
     */
    override fun requestStores(
        productEans: List<String>,
        storeRequestType: Set<StoreRequestType>,
        location: Location
    ): Observable<List<Store>> =
        repository.findStores(location, productEans, storeRequestType, false) as Observable<List<Store>>

}
