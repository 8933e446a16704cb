/*
 * Retrofit declarations for the customer, password, promotion, basket, saved-list and
 * shipping-address endpoints, each returning an RxJava 1 Observable. JSON:API-style bodies are
 * marked with the application/vnd.api+json content type. Calls typed Observable<Void> carry no
 * response model, so callers learn only whether the call succeeded or failed. Methods that take a
 * bearerToken put it in the Authorization header for that call alone. getPromotions sends a fixed
 * app-id header instead, and the remaining methods declare no credential.
 */
package com.velnerix.bbm.app.net.api;


import com.velnerix.bbm.app.net.model.addresses.DeleteShippingAddressRequestBody;
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressModel;
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressPostResponse;
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressesResponse;
import com.velnerix.bbm.app.net.model.basket.DeleteSavedForLaterItemRequestBody;
import com.velnerix.bbm.app.net.model.basket.UpdateFavouriteStoreForBasketRequestBody;
import com.velnerix.bbm.app.net.model.changepassword.ChangePasswordRequestBody;
import com.velnerix.bbm.app.net.model.customer.CustomerDataRequestBody;
import com.velnerix.bbm.app.net.model.customer.CustomerResourcesResponse;
import com.velnerix.bbm.app.net.model.customer.MarketingConsentResponse;
import com.velnerix.bbm.app.net.model.forgottenpassword.ResetPasswordRequestBody;
import com.velnerix.bbm.app.net.model.forgottenpassword.SubmitNewPasswordRequestBody;
import com.velnerix.bbm.app.net.model.guest.CreateGuestCustomerRequestBody;
import com.velnerix.bbm.app.net.model.marketing.UpdateMarketingConsentBody;
import com.velnerix.bbm.app.net.model.promotion.PromotionRequestBody;
import com.velnerix.bbm.app.net.model.registration.GuestConvertRegisteredRequestBody;
import com.velnerix.bbm.app.net.model.registration.RegistrationRequestBody;
import com.velnerix.bbm.app.net.model.token.TokenDetailsResponse;
import com.velnerix.bbm.product.details.promotion.PromotionsResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ShopService {

    /**
     * Shares the resetPassword path with submitNewPassword. The two differ only in their body type
     * and in this one carrying a bearer token.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("v2/customers/{TENANT_ID}/resetPassword")
    rx.Observable<Void> changePassword(
        @Header("Authorization") String bearerToken,
        @Body ChangePasswordRequestBody body);

    @Headers("Content-Type: application/vnd.api+json")
    @POST("v2/customers/{TENANT_ID}/resetPassword")
    rx.Observable<Void> submitNewPassword(
            @Body SubmitNewPasswordRequestBody body);

    /**
     * Goes to forgottenPassword, the only call here that uses that path.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("v2/customers/{TENANT_ID}/forgottenPassword")
    rx.Observable<Void> requestPasswordReset(
            @Header("Authorization") String bearerToken,
            @Body ResetPasswordRequestBody body);

    /**
     * Takes no credential parameter; only the request body is sent, to the anon-to-guest
     * conversion path.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("v2/customers/{TENANT_ID}/anon/conversion/guest")
    rx.Observable<Void> createGuestCustomer(@Body CreateGuestCustomerRequestBody body);

    /**
     * Posts along guest/conversion/registered, the counterpart of the anon-to-guest path, with the
     * caller's bearer token.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("v2/customers/{TENANT_ID}/guest/conversion/registered")
    rx.Observable<Void> convertGuestToRegistered(
            @Header("Authorization") String bearerToken,
            @Body GuestConvertRegisteredRequestBody body);

    /**
     * Posts to the bare customers path. Unlike the conversion calls, it parses the reply into a
     * CustomerResourcesResponse.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("v2/customers/{TENANT_ID}")
    rx.Observable<CustomerResourcesResponse> registerCustomer(
            @Header("Authorization") String bearerToken,
            @Body RegistrationRequestBody body);

    /**
     * Takes no customer id, so the server decides whose resources come back. The reply is parsed
     * as a TokenDetailsResponse.
     */
    @GET("v2/customers/{TENANT_ID}/customerResources")
    rx.Observable<TokenDetailsResponse> getCustomerResources();

    @GET("v2/customers/{TENANT_ID}/{customerId}")
    rx.Observable<CustomerResourcesResponse> getCustomer(@Path("customerId") String customerId);

    /**
     * eanList goes into the filter[ean] query parameter as a single string. This is the only call
     * here that uses the fixed app-id Authorization header rather than a bearer token.
     */
    @GET("v1/promotions/{TENANT_ID}")
    @Headers("Authorization: Atmosphere atmosphere_app_id=ATMOSPHERE_APP_ID_PLACEHOLDER")
    rx.Observable<PromotionsResponse> getPromotions(@Query("filter[ean]") String eanList);

    @HTTP(method = "DELETE", path = "v1/wishlists/{TENANT_ID}/savedList/relationships/lines", hasBody = true)
    @Headers("Content-Type: application/vnd.api+json")
    rx.Observable<Void> deleteSavedForLaterItems(@Body List<DeleteSavedForLaterItemRequestBody> body);

    @HTTP(method = "POST", path = "v1/baskets/{TENANT_ID}/{basketId}/promotions", hasBody = true)
    @Headers("Content-Type: application/vnd.api+json")
    rx.Observable<Void> addBasketPromotion(@Path("basketId") String basketId,
                                               @Body PromotionRequestBody body);

    /**
     * Mirrors addBasketPromotion with the same body type, but sends a DELETE to the
     * relationships/promotions path.
     */
    @HTTP(method = "DELETE", path = "v1/baskets/{TENANT_ID}/{basketId}/relationships/promotions", hasBody = true)
    @Headers("Content-Type: application/vnd.api+json")
    rx.Observable<Void> removeBasketPromotion(@Path("basketId") String basketId,
                                               @Body PromotionRequestBody body);

    /**
     * PATCH of the basket's store relationship, with basketId filling the path.
     */
    @HTTP(method = "PATCH", path = "v1/baskets/{TENANT_ID}/{basketId}/relationships/store", hasBody = true)
    @Headers("Content-Type: application/vnd.api+json")
    rx.Observable<Void> updateBasketFavouriteStore(@Path("basketId") String basketId,
                                                        @Body UpdateFavouriteStoreForBasketRequestBody body);

    @GET("v2/customers/{TENANT_ID}/{customerId}/marketingConsent")
    rx.Observable<MarketingConsentResponse> getMarketingConsent(@Path("customerId") String customerId);

    /**
     * Partial update of the customer. The reply is parsed into the same CustomerResourcesResponse
     * that getCustomer returns.
     */
    @PATCH("v2/customers/{TENANT_ID}/{customerId}")
    @Headers("Content-Type: application/vnd.api+json")
    rx.Observable<CustomerResourcesResponse> updateCustomer(@Path("customerId") String customerId,
                                                                 @Body CustomerDataRequestBody body);

    /**
     * Uses the same path as getMarketingConsent but returns no model.
     */
    @PATCH("v2/customers/{TENANT_ID}/{customerId}/marketingConsent")
    @Headers("Content-Type: application/vnd.api+json")
    rx.Observable<Void> updateMarketingConsent(@Path("customerId") String customerId,
                                                    @Body UpdateMarketingConsentBody body);

    /**
     * customerId fills the path and the address model is sent as the body. The reply is parsed as
     * a ShippingAddressPostResponse.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("v2/customers/{TENANT_ID}/{customerId}/shippingAddresses")
    rx.Observable<ShippingAddressPostResponse> addShippingAddress(
            @Header("Authorization") String bearerToken,
            @Path("customerId") String customerId,
            @Body ShippingAddressModel body);

    /**
     * Same body-carrying DELETE pattern as deleteSavedForLaterItems, aimed at the customer's
     * shippingAddresses relationship.
     */
    @HTTP(method = "DELETE", path = "v2/customers/{TENANT_ID}/{customerId}/relationships/shippingAddresses", hasBody = true)
    @Headers("Content-Type: application/vnd.api+json")
    rx.Observable<Void> deleteShippingAddress(
            @Header("Authorization") String bearerToken,
            @Path("customerId") String customerId,
            @Body DeleteShippingAddressRequestBody body);

    /**
     * Lists the saved addresses for customerId, authorised by the per-call bearer token.
     */
    @GET("v2/customers/{TENANT_ID}/{customerId}/shippingAddresses")
    @Headers("Content-Type: application/vnd.api+json")
    rx.Observable<ShippingAddressesResponse> getShippingAddresses(
            @Header("Authorization") String bearerToken,
            @Path("customerId") String customerId);
}
