/*
 * Declares a Retrofit call that requests an OAuth2 token by posting the client id, client secret
 * and grant type as a form-encoded body, and emits the response as an RxJava Observable.
 */
package com.velnerix.bbm.app.net.api

import com.velnerix.bbm.app.net.model.oauth.OAuth2Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

interface OAuth2Service {

    @FormUrlEncoded
    @POST("oauth2/token")
    fun requestOAuth2Token(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String
    ): Observable<OAuth2Response>
}
