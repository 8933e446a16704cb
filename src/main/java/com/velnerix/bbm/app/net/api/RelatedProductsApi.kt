/*
 * Requests related product recommendations from an endpoint whose url, scheme and output=json
 * query values are fixed in the path, with the @Query arguments appended after them.
 */
package com.velnerix.bbm.app.net.api

import com.velnerix.bbm.app.net.model.relatedproducts.RelatedProductsResult
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

interface RelatedProductsApi {
    /**
     * Retrofit leaves out the customerid parameter when customerId is null; all other arguments
     * are always sent.
     */
    @GET("resonance.aspx?url=APPPRODUCT&scheme=product1_rr&output=json")
    fun getRelatedProducts(
        @Query("appid") appId: String,
        @Query("trackingid") trackingId: String,
        @Query("sessionid") sessionId: String,
        @Query("customerid") customerId: String?,
        @Query("event") event: String,
        @Query("itemid") productId: String
    ): Observable<RelatedProductsResult>
}
