/*
 * Finds stock for a postcode by chaining three lookups: postcode to localities, the last
 * locality's public id to stores, and that result's location to channel stock.
 */
package com.velnerix.bbm.app.repository.store

import com.velnerix.bbm.app.domain.model.LocalityDetails
import com.velnerix.bbm.app.net.model.woosmap.localities.AutocompletePredictionDetails
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.repository.maps.MapsSource
import com.velnerix.bbm.extension.EmptyCollectionException
import rx.Observable

class StoreLocalityRepository(
    private val channelRepository: ChannelRepository,
    private val woosmapRepository: MapsSource
) : StoreSource {

    override fun getStoreDetails(postcode:String) =
        woosmapRepository.loadMapById(postcode)
            .flatMap({
                when {
                    // An empty list fails the stream with EmptyCollectionException rather than
                    // letting last() throw.
                    it.isEmpty() -> Observable.error(EmptyCollectionException.instance)
                    else -> woosmapRepository.searchStores(it.last().publicId)
                }
            })
            .flatMap ({
                // Runs once for each emitted search result.
                channelRepository.getStockForLocation(it.location)
            })
}
