/*
 * Declares the Retrofit endpoints for customer accounts, shipping addresses, marketing consent,
 * passwords, guest conversion, basket merging, promotions and saved-list lines. Most calls return
 * an RxJava 1 Observable or Completable, the latter where no response body is read, while
 * getShippingAddresses and getCustomerResources are suspend functions that return the parsed body
 * directly. Calls that send a body declare the JSON:API content type. Customer paths sit under v2,
 * while basket, wishlist and promotion paths sit under v1. No method binds the {TENANT_ID}
 * segment, so only customerId, addressId and basketId come from arguments.
 */
package com.velnerix.bbm.app.net.api

import com.velnerix.bbm.app.net.model.addresses.DeleteShippingAddressRequestBody
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressRequest
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressResponse
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressUpdateRequestBody
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressesResponse
import com.velnerix.bbm.app.net.model.basket.AtgMergeBasketRequestBody
import com.velnerix.bbm.app.net.model.basket.BasketResponse
import com.velnerix.bbm.app.net.model.basket.DeleteSavedForLaterItemRequestBody
import com.velnerix.bbm.app.net.model.basket.UpdateFavouriteStoreForBasketRequestBody
import com.velnerix.bbm.app.net.model.changepassword.ChangePasswordRequestBody
import com.velnerix.bbm.app.net.model.customer.CustomerDataRequestBody
import com.velnerix.bbm.app.net.model.customer.CustomerResourcesResponse
import com.velnerix.bbm.app.net.model.customer.MarketingConsentResponse
import com.velnerix.bbm.app.net.model.forgottenpassword.ResetPasswordRequestBody
import com.velnerix.bbm.app.net.model.forgottenpassword.SubmitNewPasswordRequestBody
import com.velnerix.bbm.app.net.model.guest.CreateGuestCustomerRequestBody
import com.velnerix.bbm.app.net.model.marketing.UpdateMarketingConsentBody
import com.velnerix.bbm.app.net.model.promotion.PromotionRequestBody
import com.velnerix.bbm.app.net.model.registration.GuestConvertRegisteredRequestBody
import com.velnerix.bbm.app.net.model.registration.RegistrationRequestBody
import com.velnerix.bbm.app.net.model.token.TokenDetailsResponse
import com.velnerix.bbm.product.details.promotions.model.PromotionsApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Completable
import rx.Observable

interface CustomerApiV2 {

    /**
     * Takes no customer id in the path, unlike the other customer calls, and returns the created
     * customer's resources.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("v2/customers/{TENANT_ID}")
    fun registerCustomer(@Body requestBody: RegistrationRequestBody): Observable<CustomerResourcesResponse>

    @Headers("Content-Type: application/vnd.api+json")
    @POST("v2/customers/{TENANT_ID}/{customerId}/shippingAddresses")
    fun createShippingAddress(
        @Path("customerId") customerId: String,
        @Body requestBody: ShippingAddressRequest
    ): Observable<ShippingAddressResponse>

    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("v2/customers/{TENANT_ID}/{customerId}/shippingAddresses/{addressId}")
    fun updateShippingAddress(
        @Path("customerId") customerId: String,
        @Path("addressId") addressId: String,
        @Body requestBody: ShippingAddressUpdateRequestBody
    ): Observable<ShippingAddressResponse>

    @Headers(value = ["Content-Type: application/vnd.api+json"])
    @HTTP(method = "DELETE", path = "v2/customers/{TENANT_ID}/{customerId}/relationships/shippingAddresses", hasBody = true)
    fun deleteShippingAddresses(
        @Path("customerId") customerId: String,
        @Body requestBody: DeleteShippingAddressRequestBody
    ): Completable

    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("v2/customers/{TENANT_ID}/{customerId}/marketingConsent")
    fun updateMarketingConsent(
        @Path("customerId") customerId: String,
        @Body requestBody: UpdateMarketingConsentBody
    ): Completable

    /**
     * Declares no content type because no body is sent; the same holds for the other GET calls
     * below.
     */
    @GET("v2/customers/{TENANT_ID}/{customerId}/marketingConsent")
    fun getMarketingConsent(@Path("customerId") customerId: String): Observable<MarketingConsentResponse>

    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("v2/customers/{TENANT_ID}/{customerId}")
    fun updateCustomer(
        @Path("customerId") customerId: String,
        @Body requestBody: CustomerDataRequestBody
    ): Observable<CustomerResourcesResponse>

    /**
     * Sends a fixed Authorization header and no content type; the EAN goes out as the filter[ean]
     * query parameter.
     */
    @GET("v1/promotions/{TENANT_ID}")
    @Headers("Authorization: Atmosphere atmosphere_app_id=YOUR_ATMOSPHERE_APP_ID")
    fun getPromotionsByEan(@Query("filter[ean]") productEan: String): Observable<PromotionsApiResponse>

    @Headers("Content-Type: application/vnd.api+json")
    @POST("v2/customers/{TENANT_ID}/anon/conversion/guest")
    fun createGuestCustomer(@Body requestBody: CreateGuestCustomerRequestBody): Completable

    @Headers("Content-Type: application/vnd.api+json")
    @POST("v2/customers/{TENANT_ID}/resetPassword")
    fun resetPassword(@Body requestBody: SubmitNewPasswordRequestBody): Completable

    /**
     * Uses the same path and method as resetPassword; the request body type is the only difference
     * between the two calls.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("v2/customers/{TENANT_ID}/resetPassword")
    fun changePassword(@Body requestBody: ChangePasswordRequestBody): Completable

    /**
     * Carries no customer id in the path, so the customer is identified only by the request body
     * or the request's own credentials.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("v2/customers/{TENANT_ID}/guest/conversion/registered")
    fun convertGuestToRegistered(@Body requestBody: GuestConvertRegisteredRequestBody): Completable

    /**
     * Hits the same path as getCustomerResources, exposed as an Observable for Rx callers.
     */
    @GET("v2/customers/{TENANT_ID}/customerResources")
    fun fetchCustomerResources(): Observable<TokenDetailsResponse>

    @GET("v2/customers/{TENANT_ID}/{customerId}")
    fun getCustomer(@Path("customerId") customerId: String): Observable<CustomerResourcesResponse>

    @Headers("Content-Type: application/vnd.api+json")
    @POST("v2/customers/{TENANT_ID}/forgottenPassword")
    fun forgottenPassword(@Body requestBody: ResetPasswordRequestBody): Completable

    /**
     * Merges into the basket named by basketId and returns the resulting basket.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("v1/baskets/{TENANT_ID}/merge/{basketId}")
    fun mergeBasket(@Path("basketId") basketId: String, @Body requestBody: AtgMergeBasketRequestBody): Observable<BasketResponse>

    @Headers("Content-Type: application/vnd.api+json")
    @HTTP(method = "POST", path = "v1/baskets/{TENANT_ID}/{basketId}/promotions", hasBody = true)
    fun addPromotions(@Path("basketId") basketId: String, @Body requestBody: PromotionRequestBody): Completable

    @Headers("Content-Type: application/vnd.api+json")
    @HTTP(method = "DELETE", path = "v1/wishlists/{TENANT_ID}/savedList/relationships/lines", hasBody = true)
    fun deleteSavedListLines(@Body requestBody: List<@JvmSuppressWildcards DeleteSavedForLaterItemRequestBody>): Completable

    @Headers("Content-Type: application/vnd.api+json")
    @HTTP(method = "DELETE", path = "v1/baskets/{TENANT_ID}/{basketId}/relationships/promotions", hasBody = true)
    fun deletePromotions(
        @Path("basketId") basketId: String,
        @Body requestBody: PromotionRequestBody
    ): Completable

    /**
     * As a suspend function, a failed call surfaces as an exception thrown to the coroutine rather
     * than as an error in an Rx stream.
     */
    @GET("v2/customers/{TENANT_ID}/{customerId}/shippingAddresses")
    @Headers("Content-Type: application/vnd.api+json")
    suspend fun getShippingAddresses(
        @Path("customerId") customerId: String
    ): ShippingAddressesResponse

    @GET("v2/customers/{TENANT_ID}/customerResources")
    suspend fun getCustomerResources(): TokenDetailsResponse

    @Headers(value = ["Content-Type: application/vnd.api+json"])
    @HTTP(method = "PATCH", path = "v1/baskets/{TENANT_ID}/{basketId}/relationships/store", hasBody = true)
    fun updateFavouriteStoreForBasket(
        @Path("basketId") basketId: String, @Body requestBody: UpdateFavouriteStoreForBasketRequestBody
    ): Completable

}
