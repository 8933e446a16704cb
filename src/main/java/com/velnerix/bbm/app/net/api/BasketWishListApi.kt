/*
 * A Retrofit interface in which each method becomes one HTTP request relative to the client's base
 * URL. Each returns an RxJava 1 Observable that sends the request on subscription and emits the
 * converted body. Every basket call answers with the whole BasketResponse, not only the changed
 * line. Wish-list, order and transaction calls name their item by id in the path, and list calls
 * page through query parameters. Retrofit leaves null @Query arguments out of the URL.
 */
package com.velnerix.bbm.app.net.api

import com.velnerix.bbm.app.net.model.basket.AddToBasketRequestBody
import com.velnerix.bbm.app.net.model.basket.BasketResponse
import com.velnerix.bbm.app.net.model.basket.MergeBasketRequestBody
import com.velnerix.bbm.app.net.model.basket.UpdateBasketItemQuantityRequestBody
import com.velnerix.bbm.app.net.model.club.CreateChannelClubCardResponse
import com.velnerix.bbm.app.net.model.orderhistory.OrderDetailsResponse
import com.velnerix.bbm.app.net.model.orderhistory.OrderSummariesResponse
import com.velnerix.bbm.app.net.model.transactions.TransactionDetailsResponse
import com.velnerix.bbm.app.net.model.transactions.TransactionsHistoryResponse
import com.velnerix.bbm.app.net.model.wishlists.AddToExistingWishListRequestBody
import com.velnerix.bbm.app.net.model.wishlists.AddToExistingWishListResponse
import com.velnerix.bbm.app.net.model.wishlists.AddToWishListResponse
import com.velnerix.bbm.app.net.model.wishlists.AddWishListRequestBody
import com.velnerix.bbm.app.net.model.wishlists.DeleteWishListProductRequestBody
import com.velnerix.bbm.app.net.model.wishlists.UpdateProductQuantityRequestBody
import com.velnerix.bbm.app.net.model.wishlists.UpdateProductQuantityResponse
import com.velnerix.bbm.app.net.model.wishlists.WishListDetailsResponse
import com.velnerix.bbm.app.net.model.wishlists.WishListsSummaryResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

/**
 * The signed-in (bearer token) part of the mobile-ecommerce service: the customer's basket, wish
 * lists, orders, loyalty transactions and club card. Built on the client with AuthInterceptor and
 * the TokenAuthenticator (NetworkClientModule), so a 401 renews the token and retries.
 */
interface BasketWishListApi {

    /** basketToken claims an earlier (guest) basket; calculateTotals asks for priced totals. */
    @GET("baskets/me")
    fun fetchBasket(
        @Query("basketToken") basketToken: String?,
        @Query("calculateTotals") calculateTotals: Boolean
    ): Observable<BasketResponse>

    @POST("baskets/me/line-items")
    fun addToBasket(@Body body: AddToBasketRequestBody): Observable<BasketResponse>

    /**
     * This is a PATCH on the collection path, with no line id in the URL, unlike
     * removeBasketLines.
     */
    @PATCH("baskets/me/line-items")
    fun updateBasketItemQuantity(@Body body: UpdateBasketItemQuantityRequestBody): Observable<BasketResponse>

    /**
     * Retrofit URL-encodes itemId into the path, and a null customerMeta drops that query
     * parameter entirely.
     */
    @DELETE("baskets/me/line-items/{itemId}")
    fun removeBasketLines(
        @Path("itemId") itemId: String,
        @Query("customerMeta") customerMeta: String?
    ): Observable<BasketResponse>

    @POST("baskets/me/merge")
    fun mergeBasket(@Body body: MergeBasketRequestBody): Observable<BasketResponse>

    /**
     * There is no paging here: all summaries come back in one response.
     */
    @GET("wishlists")
    fun fetchWishListsSummary(): Observable<WishListsSummaryResponse>

    /**
     * A null customerId leaves the query out, e.g. wishlists/42 rather than
     * wishlists/42?customerId=….
     */
    @GET("wishlists/{wishListId}")
    fun fetchWishList(
        @Path("wishListId") wishListId: String,
        @Query("customerId") customerId: String?
    ): Observable<WishListDetailsResponse>

    @POST("wishlists")
    fun createWishList(@Body body: AddWishListRequestBody): Observable<AddToWishListResponse>

    /** Answers with the remaining summaries. */
    @DELETE("wishlists/{wishListId}")
    fun deleteWishList(@Path("wishListId") wishListId: String): Observable<WishListsSummaryResponse>

    /**
     * Retrofit binds by annotation, not position, so putting the body before the path id changes
     * nothing.
     */
    @POST("wishlists/{wishListId}/line-items")
    fun addToWishList(
        @Body body: AddToExistingWishListRequestBody,
        @Path("wishListId") wishListId: String
    ): Observable<AddToExistingWishListResponse>

    /**
     * ean picks the line inside the wish list, and both ids are encoded into the path.
     */
    @PATCH("wishlists/{wishListId}/line-items/{ean}")
    fun updateWishListProductQuantity(
        @Body body: UpdateProductQuantityRequestBody,
        @Path("wishListId") wishListId: String,
        @Path("ean") ean: String
    ): Observable<UpdateProductQuantityResponse>

    /** Answers with the wish list as it is after the removal. */
    @HTTP(method = "DELETE", path = "wishlists/{wishListId}/line-items", hasBody = true)
    fun deleteWishListProducts(
        @Path("wishListId") wishListId: String,
        @Body body: DeleteWishListProductRequestBody
    ): Observable<WishListDetailsResponse>

    /**
     * page and pageSize are non-null Ints, so both are always sent. Compare size, not pageSize, in
     * fetchTransactionHistory.
     */
    @GET("orders")
    fun fetchOrderHistory(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<OrderSummariesResponse>

    @GET("orders/{orderNumber}")
    fun fetchOrder(@Path("orderNumber") orderNumber: String): Observable<OrderDetailsResponse>

    /**
     * cardNumber is required on every call. Paging works as in fetchOrderHistory, but the
     * page-length parameter is named size.
     */
    @GET("loyalty/transactions")
    fun fetchTransactionHistory(
        @Query("cardNumber") cardNumber: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<TransactionsHistoryResponse>

    @GET("loyalty/transactions/{transactionId}")
    fun fetchTransaction(@Path("transactionId") transactionId: String): Observable<TransactionDetailsResponse>

    /**
     * This POST has no body; only the customer id in the path identifies whom the card is created
     * for.
     */
    @POST("customers/{customerId}/loyalty-card")
    fun linkLoyaltyCard(@Path("customerId") customerId: String): Observable<CreateChannelClubCardResponse>
}
