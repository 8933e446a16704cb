/*
 * Declares Retrofit calls that search addresses within a country and fetch the details of one
 * address, each returned as an RxJava Observable. Both put the country into the URL path, send
 * address and sessionKey as query parameters, and carry the same fixed Authorization header.
 */
package com.velnerix.bbm.app.net.api

import com.velnerix.bbm.app.net.model.addresslookup.AddressDetailsResponse
import com.velnerix.bbm.app.net.model.addresslookup.AddressLookupResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

interface AddressService {

    @GET("v1/address/{country}")
    @Headers("Authorization: Atmosphere atmosphere_app_id=YOUR_ATMOSPHERE_APP_ID")
    fun lookupAddress(
        @Path("country") country: String,
        @Query("address") address: String,
        @Query("sessionKey") sessionKey: String
    ): Observable<AddressLookupResponse>

    /**
     * Differs from lookupAddress only by the detail path suffix and the response type.
     */
    @GET("v1/address/{country}/detail")
    @Headers("Authorization: Atmosphere atmosphere_app_id=YOUR_ATMOSPHERE_APP_ID")
    fun getAddressDetails(
        @Path("country") country: String,
        @Query("address") address: String,
        @Query("sessionKey") sessionKey: String
    ): Observable<AddressDetailsResponse>
}
