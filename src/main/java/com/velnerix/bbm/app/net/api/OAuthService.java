/*
 * Two Retrofit calls to the same oauth20/token endpoint, both returning an OAuth2Response. One
 * trades a refresh token and the other a username and password. Both send form-encoded bodies with
 * a fixed app-id Authorization header.
 */
package com.velnerix.bbm.app.net.api;


import com.velnerix.bbm.app.net.model.oauth.OAuth2Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface OAuthService {

    @FormUrlEncoded
    @Headers({
            "Content-Type: application/x-www-form-urlencoded; charset=utf-8",
            "Authorization: Atmosphere atmosphere_app_id=ATMOSPHERE_APP_ID_PLACEHOLDER" })
    @POST("oauth20/token")
    rx.Observable<OAuth2Response> requestTokenWithRefresh(@Field("refresh_token") String refreshToken,
                                                             @Field("client_id") String clientId,
                                                             @Field("client_secret") String clientSecret,
                                                             @Field("grant_type") String grantType);

    /**
     * The userId parameter is sent under the form name username. Client credentials travel in the
     * body, not in a header.
     */
    @FormUrlEncoded
    @Headers({
        "Content-Type: application/x-www-form-urlencoded; charset=utf-8",
        "Authorization: Atmosphere atmosphere_app_id=ATMOSPHERE_APP_ID_PLACEHOLDER" })
    @POST("oauth20/token")
    rx.Observable<OAuth2Response> requestTokenWithPassword(@Field("username") String userId,
                                                              @Field("password") String password,
                                                              @Field("client_id") String clientId,
                                                              @Field("client_secret") String clientSecret,
                                                              @Field("grant_type") String grantType);
}
