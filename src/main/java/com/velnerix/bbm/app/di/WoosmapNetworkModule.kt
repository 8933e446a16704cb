/*
 * Builds WoosmapService on a copy of the injected client with a QueryParamInterceptor added. The
 * interceptor is built from AccountSettings, and the Retrofit builder gets Gson conversion and the
 * error-handling call adapter.
 */
package com.velnerix.bbm.app.di

import com.velnerix.bbm.app.net.BackendUrl
import com.google.gson.Gson
import com.velnerix.bbm.app.net.api.WoosmapService
import com.velnerix.bbm.app.net.interceptor.QueryParamInterceptor
import app.config2.AccountSettings
import dagger.Provides
import retrofit.errorhandling.ErrorHandlingCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class WoosmapNetworkModule {

    /**
     * addInterceptor adds an application interceptor, which runs once per call even when OkHttp
     * follows redirects or retries, unlike the network interceptors in the other modules.
     */
    @Provides
    fun provideInterceptingClient(
        client: OkHttpClient,
        interceptor: QueryParamInterceptor,
    ): OkHttpClient {
        return client.newBuilder()
            .addInterceptor(interceptor)
            .build()
    }

    /**
     * The interceptor is given the injected AccountSettings and reads from it whatever query
     * values it adds.
     */
    @Provides
    fun provideAppConfigInterceptor(
        appConfig: AccountSettings,
    ): QueryParamInterceptor = QueryParamInterceptor(appConfig)

    /**
     * This is the one API in these modules built against an external host instead of
     * api.retailer.example, again passed through BackendUrl.resolve.
     */
    @Provides
    fun provideWoosmapApi(builder: Retrofit.Builder): WoosmapService {
        return builder
            .baseUrl(BackendUrl.resolve("https://api.woosmap.com/"))
            .build()
            .create(WoosmapService::class.java)
    }

    @Provides
    fun provideRetrofitBuilder(client: OkHttpClient, gson: Gson): Retrofit.Builder {
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
    }
}
