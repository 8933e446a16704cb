/*
 * Fetches roundels.json as a list of RoundelResponse through Retrofit. The no-cache header makes
 * any HTTP cache revalidate before it reuses a stored copy.
 */
package com.velnerix.bbm.app.net.api

import com.velnerix.bbm.app.net.model.roundels.RoundelResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import rx.Observable

interface RoundelService {

    @Headers("Cache-Control: no-cache")
    @GET("roundels.json")
    fun getRoundels(): Observable<List<RoundelResponse>>
}
