/*
 * Asks the mobile channel API for stores near a location that stock the given EANs, then maps the
 * response's data through the injected Mapper.
 */
package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.mapper.Mapper
import com.velnerix.bbm.app.net.api.MobileChannelApi
import com.velnerix.bbm.app.net.api.fetchNearbyStores
import com.velnerix.bbm.place.model.Location
import rx.Observable
import java.util.Locale

class StoreRepositoryImpl(private val api: MobileChannelApi,
                          private val locale: Locale,
                          private val dataAdapter: Mapper) : StoreLocatorRepository {

    /**
     * Every element of eans must be a String, or the cast below throws ClassCastException. The
     * request types are only copied into a new Set.
     */
    override fun findStores(location: Location,
                            eans: List<*>,
                            storeRequestType: Set<*>,
                            flag: Boolean): Observable<*> {

        return api.fetchNearbyStores(locale, location, eans.map { it as String }, storeRequestType.map { it as Any }.toSet(), flag)
                .map {
                    // Only the data field of the response is passed on to the mapper.
                    it.data
                }.map {
                    dataAdapter.mapList(it)
                }
    }

}
