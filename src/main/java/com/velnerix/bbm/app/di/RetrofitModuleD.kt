/*
 * Builds FendeMexService for the omnistore path. Its client is a copy of the injected one with
 * FendeMexAuthInterceptor and FendeMexAuthenticator in place of the general auth pair, and the
 * Retrofit builder gets Gson conversion and error-handling calls.
 */
package com.velnerix.bbm.app.di

import com.velnerix.bbm.app.net.BackendUrl
import app.usecase.factory.FendeMexAuthenticator
import com.google.gson.Gson
import com.velnerix.bbm.app.net.api.FendeMexService
import com.velnerix.bbm.app.net.interceptor.FendeMexAuthInterceptor
import dagger.Provides
import retrofit.errorhandling.ErrorHandlingCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitModuleD {

    @Provides
    fun provideRetrofitBuilder(client: OkHttpClient, gson: Gson): Retrofit.Builder {
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
    }

    /**
     * newBuilder leaves the base client unchanged, so only clients from this provider carry the
     * FendeMex auth. The interceptor runs per network request, and the authenticator runs on 401
     * responses.
     */
    @Provides
    fun provideAuthenticatedClient(
        client: OkHttpClient,
        authenticationInterceptor: FendeMexAuthInterceptor,
        authenticator: FendeMexAuthenticator,
    ): OkHttpClient {
        return client.newBuilder()
            .addNetworkInterceptor(authenticationInterceptor)
            .authenticator(authenticator)
            .build()
    }

    /**
     * The trailing slash on the omnistore base URL is needed by Retrofit so relative endpoint
     * paths resolve beneath it.
     */
    @Provides
    fun provideOmnistoreApi(builder: Retrofit.Builder): FendeMexService =
        builder
            .baseUrl(BackendUrl.resolve("https://api.retailer.example/omnistore/"))
            .build()
            .create(FendeMexService::class.java)
}
