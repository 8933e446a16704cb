/*
 * Declares a Retrofit call that fetches one seller by id under the tenant path, and emits the
 * result as an RxJava Observable. It sends a fixed JSON:API content type and Authorization header.
 */
package com.velnerix.bbm.app.net.api

import com.velnerix.bbm.app.net.model.marketplace.SellerResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import rx.Observable

interface SellerService {

    @Headers("Content-Type: application/vnd.api+json", "Authorization: Atmosphere atmosphere_app_id=null")
    @GET("v1/sellers/{TENANT_ID}/{id}")
    fun getSeller(@Path("id") sellerId: String): Observable<SellerResponse>
}
