/*
 * Declares the v3 customer endpoints for shipping addresses, marketing consent, guest conversion
 * and customer resources. They mirror v2 calls of the same names but use v3 paths, and customer
 * resources come back as CustomerDetailsResponse rather than the v2 token details type. As in v2,
 * calls return an Rx Observable or Completable except the two suspend functions, which return the
 * parsed body directly. No parameter binds {TENANT_ID}.
 */
package com.velnerix.bbm.app.net.api

import com.velnerix.bbm.app.net.model.addresses.DeleteShippingAddressRequestBody
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressRequest
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressResponse
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressUpdateRequestBody
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressesResponse
import com.velnerix.bbm.app.net.model.customer.CustomerDetailsResponse
import com.velnerix.bbm.app.net.model.customer.MarketingConsentResponse
import com.velnerix.bbm.app.net.model.guest.CreateGuestCustomerRequestBody
import com.velnerix.bbm.app.net.model.marketing.UpdateMarketingConsentBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import rx.Completable
import rx.Observable

interface CustomerApiV3 {

    @Headers("Content-Type: application/vnd.api+json")
    @POST("v3/customers/{TENANT_ID}/{customerId}/shippingAddresses")
    fun createShippingAddress(
        @Path("customerId") customerId: String,
        @Body requestBody: ShippingAddressRequest
    ): Observable<ShippingAddressResponse>

    @GET("v3/customers/{TENANT_ID}/{customerId}/shippingAddresses")
    @Headers("Content-Type: application/vnd.api+json")
    suspend fun getShippingAddresses(
        @Path("customerId") customerId: String
    ): ShippingAddressesResponse

    /**
     * Reuses the v2 guest-creation body type but posts to the convertToGuest path and takes no
     * customer id.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("v3/customers/{TENANT_ID}/convertToGuest")
    fun convertToGuest(@Body requestBody: CreateGuestCustomerRequestBody): Completable

    @Headers(value = ["Content-Type: application/vnd.api+json"])
    @HTTP(
        method = "DELETE",
        path = "v3/customers/{TENANT_ID}/{customerId}/shippingAddresses",
        hasBody = true
    )
    fun deleteShippingAddresses(
        @Path("customerId") customerId: String,
        @Body requestBody: DeleteShippingAddressRequestBody
    ): Completable

    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("v3/customers/{TENANT_ID}/{customerId}/shippingAddresses/{addressId}")
    fun updateShippingAddress(
        @Path("customerId") customerId: String,
        @Path("addressId") addressId: String,
        @Body requestBody: ShippingAddressUpdateRequestBody
    ): Observable<ShippingAddressResponse>

    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("v3/customers/{TENANT_ID}/{customerId}/marketingConsent")
    fun updateMarketingConsent(
        @Path("customerId") customerId: String,
        @Body requestBody: UpdateMarketingConsentBody
    ): Completable

    @GET("v3/customers/{TENANT_ID}/{customerId}/marketingConsent")
    fun getMarketingConsent(@Path("customerId") customerId: String): Observable<MarketingConsentResponse>

    /**
     * Same path as fetchCustomerResources; this suspend form returns the parsed body directly
     * instead of an Observable.
     */
    @GET("v3/customers/{TENANT_ID}/customerResources")
    suspend fun getCustomerResources(): CustomerDetailsResponse

    @GET("v3/customers/{TENANT_ID}/customerResources")
    fun fetchCustomerResources(): Observable<CustomerDetailsResponse>

}
