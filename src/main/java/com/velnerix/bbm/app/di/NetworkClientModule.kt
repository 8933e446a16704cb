/*
 * Derives an authenticated OkHttp client from an injected base client and builds the
 * BasketWishListApi on it. The Retrofit builder gets Gson conversion and the error-handling call
 * adapter, and the API provider only adds the base URL.
 */
package com.velnerix.bbm.app.di

import com.velnerix.bbm.app.net.BackendUrl
import com.google.gson.Gson
import com.velnerix.bbm.app.net.api.BasketWishListApi
import com.velnerix.bbm.app.net.interceptor.AuthInterceptor
import dagger.Provides
import retrofit.errorhandling.ErrorHandlingCallAdapterFactory
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkClientModule {
    /**
     * newBuilder keeps the base client's connection pool and dispatcher. The network interceptor
     * runs on each request sent over the network, and the authenticator is asked for credentials
     * when a server answers 401.
     */
    @Provides
    fun provideAuthenticatedClient(
        client: OkHttpClient,
        authenticationInterceptor: AuthInterceptor,
        authenticator: Authenticator,
    ): OkHttpClient {
        return client.newBuilder()
            .addNetworkInterceptor(authenticationInterceptor)
            .authenticator(authenticator)
            .build()
    }

    @Provides
    fun provideRetrofitBuilder(client: OkHttpClient, gson: Gson): Retrofit.Builder {
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
    }

    /**
     * Retrofit requires the base URL to end in a slash, which the mobile-ecommerce path does, so
     * relative endpoint paths resolve under it.
     */
    @Provides
    fun provideMobileEcommerceApi(builder: Retrofit.Builder): BasketWishListApi =
        builder
            .baseUrl(BackendUrl.resolve("https://api.retailer.example/v1/mobile-ecommerce/"))
            .build()
            .create(BasketWishListApi::class.java)
}
