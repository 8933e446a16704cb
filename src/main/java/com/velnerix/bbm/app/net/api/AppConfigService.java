/*
 * Retrofit GET of config.json as an AppConfig, with no-cache forcing revalidation instead of a
 * stored copy.
 */
package com.velnerix.bbm.app.net.api;


import com.velnerix.bbm.app.domain.model.AppConfig;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface AppConfigService {
    @GET("config.json")
    @Headers("Cache-Control: no-cache")
    rx.Observable<AppConfig> getAppConfig();
}
