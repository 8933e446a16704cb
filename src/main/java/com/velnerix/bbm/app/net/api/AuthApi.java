/*
 * Retrofit interface for the OAuth 2.0 token endpoint, with one call for a username and password
 * token request and one for refreshing a token. Both POST form-encoded fields to oauth20/token
 * with fixed headers and return an RxJava Observable of OAuth2Response.
 */
package com.velnerix.bbm.app.net.api;

import com.velnerix.bbm.app.net.model.oauth.OAuth2Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthApi {
    
    /**
     * The grant_type value comes from the caller rather than being fixed here. The caller must
     * send the grant that matches the username and password fields.
     */
    @FormUrlEncoded
    @POST("oauth20/token")
    @Headers({
        "Content-Type: application/x-www-form-urlencoded; charset=utf-8",
        "Authorization: Atmosphere atmosphere_app_id=YOUR_ATMOSPHERE_APP_ID"
    })
    rx.Observable<OAuth2Response> requestToken(
        @Field("username") String username,
        @Field("password") String password,
        @Field("client_id") String clientId,
        @Field("client_secret") String clientSecret,
        @Field("grant_type") String grantType);
    
    /**
     * Takes no user credentials; the refresh token plus the client id and secret are the only
     * identifying fields.
     */
    @FormUrlEncoded
    @POST("oauth20/token")
    @Headers({
        "Content-Type: application/x-www-form-urlencoded; charset=utf-8",
        "Authorization: Atmosphere atmosphere_app_id=YOUR_ATMOSPHERE_APP_ID"
    })
    rx.Observable<OAuth2Response> refreshToken(
        @Field("refresh_token") String refreshToken,
        @Field("client_id") String clientId,
        @Field("client_secret") String clientSecret,
        @Field("grant_type") String grantType);
}
