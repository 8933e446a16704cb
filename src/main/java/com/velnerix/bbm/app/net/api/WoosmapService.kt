/*
 * Declares Retrofit calls to the Woosmap localities and address APIs, each returned as an RxJava
 * Observable. The calls autocomplete a search term, reverse-geocode a location and fetch a
 * locality's details by public id.
 */
package com.velnerix.bbm.app.net.api

import com.velnerix.bbm.app.net.model.woosmap.address.GeocodeResponse
import com.velnerix.bbm.app.net.model.woosmap.localities.AutocompleteResponse
import com.velnerix.bbm.app.net.model.woosmap.localities.LocalityDetailsResponse
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

interface WoosmapService {

    /**
     * Retrofit appends input after the fixed data=advanced query, e.g. the term "par" gives
     * localities/autocomplete/?data=advanced&input=par.
     */
    @GET("localities/autocomplete/?data=advanced")
    fun autocompleteLocality(
        @Query("input") searchTerm: String
    ): Observable<AutocompleteResponse>

    /**
     * cc_format defaults to alpha2 at the call site, so this parameter is sent even when a caller
     * leaves it out.
     */
    @GET("address/geocode/json")
    fun getAddressGeocodeFromLocation(
        @Query("latlng") locationCoordinates: String,
        @Query("cc_format") countryCodeFormat: String = "alpha2"
    ): Observable<GeocodeResponse>

    @GET("localities/details")
    fun getLocalityDetails(@Query("public_id") localityPublicId: String): Observable<LocalityDetailsResponse>
}
