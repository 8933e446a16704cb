package com.velnerix.bbm.app.net.api

import com.velnerix.bbm.app.net.model.categories.ChannelCategoryGraph
import com.velnerix.bbm.app.net.model.categories.ChannelSingleCategory
import com.velnerix.bbm.app.net.model.club.TriggerUpdateClubEmailRequestBody
import com.velnerix.bbm.app.net.model.content.ChannelContentResponse
import com.velnerix.bbm.app.net.model.customer.CustomerResourcesResponse
import com.velnerix.bbm.app.net.model.fulfilment.BackendFulfilmentResultV1
import com.velnerix.bbm.app.net.model.fulfilmentV2.BackendFulfilmentResultV2
import com.velnerix.bbm.app.net.model.product.ProductResult
import com.velnerix.bbm.app.net.model.registration.ChannelRegistrationRequestBody
import com.velnerix.bbm.app.net.model.searchSuggest.SearchSuggestResponse
import com.velnerix.bbm.app.net.model.store.StoreResult
import com.velnerix.bbm.place.model.Location
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import rx.Observable
import java.util.Locale

/**
 * The public (anonymous) part of the mobile channel service: catalogue, categories, stores,
 * fulfilment options, search suggestions, customer registration and the club e-mail trigger.
 * Paths are relative to the base URL ApiModule.provideMobileChannelApi gives it.
 */
interface MobileChannelApi {

    @GET("stores")
    fun fetchStores(
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("ean") eans: String?,
        @Query("storeRequestType") storeRequestType: String?,
        @Query("exactMatch") onlyExactMatches: Boolean?,
        @Query("distanceUnit") distanceUnit: String?
    ): Observable<StoreResult>

    /** boundingBox is "swLng,swLat,neLng,neLat". */
    @GET("stores")
    fun fetchStoresInBoundingBox(@Query("boundingBox") boundingBox: String): Observable<StoreResult>

    @GET("stores/{storeId}")
    fun fetchStoresById(@Path("storeId") storeId: String): Observable<StoreResult>

    @GET("products")
    fun searchProducts(
        @Query("query") query: String?,
        @Query("sort") sort: String?,
        @Query("page") pageNumber: Int?,
        @Query("categoryId") categoryId: String?,
        @QueryMap filterFacets: Map<String, @JvmSuppressWildcards Any>,
        @Query("ean") ean: String?,
        @Query("search") search: String?,
        @Query("storeId") storeId: String?,
        @Query("seoId") seoId: String?,
        @Query("compositeSeoId") compositeSeoId: String?
    ): Observable<ProductResult>

    /** eans is a comma-separated list. */
    @GET("fulfilment-options")
    fun fetchFulfilmentOptionsV1(
        @Query("ean") eans: String,
        @Query("storeId") storeId: String?
    ): Observable<BackendFulfilmentResultV1>

    @GET("v2/fulfilment-options")
    fun fetchFulfilmentOptionsV2(
        @Query("ean") eans: String,
        @Query("storeId") storeId: String?,
        @Query("postcode") postcode: String?
    ): Observable<BackendFulfilmentResultV2>

    /** The full suggestion URL comes from UrlBuilder. */
    @GET
    fun searchSuggest(@Url url: String): Observable<SearchSuggestResponse>

    @GET("categories")
    fun fetchCategoryGraph(): Observable<ChannelCategoryGraph>

    @GET("categories/{categoryId}")
    fun fetchCategory(@Path("categoryId") categoryId: String): Observable<ChannelSingleCategory>

    /** The content page at a site path; localPriceCode asks for the prices of that store. */
    @GET("content")
    fun fetchContent(
        @Query("path") path: String,
        @Query("localPriceCode") localPriceCode: String?
    ): Observable<ChannelContentResponse>

    /** authorization is "Bearer " and the guest access token. */
    @POST("customers")
    fun registerChannelCustomer(
        @Header("Authorization") authorization: String,
        @Body body: ChannelRegistrationRequestBody
    ): Observable<CustomerResourcesResponse>

    @POST("club/email")
    fun triggerClubEmail(@Body body: TriggerUpdateClubEmailRequestBody): Observable<Unit>
}

/**
 * Stores around a location; the EANs, request types and exact-match flag narrow the search to
 * stores holding the products. Coordinates are formatted with the given locale's rules.
 */
fun MobileChannelApi.fetchNearbyStores(
    locale: Locale,
    location: Location,
    eans: List<String>? = null,
    storeRequestType: Set<Any>? = null,
    onlyExactMatches: Boolean? = null,
    distanceUnit: String? = null
): Observable<StoreResult> = fetchStores(
    String.format(locale, "%.6f", location.lat),
    String.format(locale, "%.6f", location.lng),
    eans?.takeIf { it.isNotEmpty() }?.joinToString(","),
    storeRequestType?.takeIf { it.isNotEmpty() }?.joinToString(","),
    onlyExactMatches,
    distanceUnit
)
