/*
 * Declares Retrofit calls that authenticate against the tenant auth endpoint, either with login
 * credentials or by exchanging a token, each emitting the login response as an RxJava Observable.
 * Both send a fixed Authorization header and the JSON:API content type.
 */
package com.velnerix.bbm.app.net.api

import com.velnerix.bbm.app.net.model.login.GciLoginRequestBody
import com.velnerix.bbm.app.net.model.login.GciLoginResponse
import com.velnerix.bbm.app.net.model.token.ExchangeGciTokenRequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import rx.Observable

interface GciLoginService {

    @POST("api/{TENANT_ID}/v1/auth")
    @Headers(
        "Authorization: Atmosphere atmosphere_app_id=YOUR_ATMOSPHERE_APP_ID",
        "Content-Type: application/vnd.api+json"
    )
    fun login(@Body gciLoginRequestBody: GciLoginRequestBody): Observable<GciLoginResponse>

    @POST("api/{TENANT_ID}/v1/auth/exchange-token")
    @Headers(
        "Authorization: Atmosphere atmosphere_app_id=YOUR_ATMOSPHERE_APP_ID",
        "Content-Type: application/vnd.api+json"
    )
    /**
     * Shares the response type of login, so one handler can process both results.
     */
    fun exchangeGciToken(@Body exchangeGciTokenRequestBody: ExchangeGciTokenRequestBody): Observable<GciLoginResponse>
}
