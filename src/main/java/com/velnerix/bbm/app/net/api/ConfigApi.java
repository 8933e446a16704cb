/*
 * Retrofit interface that loads config.json as an AppConfig, with a no-cache header so each
 * request asks for a fresh copy.
 */
package com.velnerix.bbm.app.net.api;

import com.velnerix.bbm.app.domain.model.AppConfig;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface ConfigApi {
    
    @Headers("Cache-Control: no-cache")
    @GET("config.json")
    rx.Observable<AppConfig> getConfig();
}
