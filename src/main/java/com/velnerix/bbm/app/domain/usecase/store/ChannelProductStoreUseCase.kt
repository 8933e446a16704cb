/*
 * Supplies the store source for ProductEanStoreUseCase by asking ChannelRepository for stores near
 * a location that match the given EANs and request types. Scheduling, the in-flight guard and the
 * callbacks stay in the base class.
 */
package com.velnerix.bbm.app.domain.usecase.store

import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.net.model.store.StoreRequestType
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.place.model.Location
import rx.Observable

class ChannelProductStoreUseCase(
    private val channelRepository: ChannelRepository,
    schedulerProvider: SchedulerProvider
) : ProductEanStoreUseCase(schedulerProvider) {

    override fun requestStores(
        productEans: List<String>,
        storeRequestType: Set<StoreRequestType>,
        location: Location
    ): Observable<List<Store>> =
        channelRepository.findStores(location, productEans, storeRequestType, false)

}
