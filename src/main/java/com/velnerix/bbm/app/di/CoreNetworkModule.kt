/*
 * Builds the base OkHttp client from an injected builder, then a SellerService Retrofit API on top
 * of that client.
 */
package com.velnerix.bbm.app.di

import com.velnerix.bbm.app.net.BackendUrl
import com.google.gson.Gson
import com.velnerix.bbm.app.net.api.SellerService
import dagger.Provides
import retrofit.errorhandling.ErrorHandlingCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CoreNetworkModule {

    @Provides
    fun provideOkHttpClient(
        builder: OkHttpClient.Builder,
    ): OkHttpClient = builder.build()

    @Provides
    fun provideRetrofitBuilder(client: OkHttpClient): Retrofit.Builder {
        return Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
    }

    @Provides
    fun provideApi(
        builder: Retrofit.Builder,
        gson: Gson,
    ): SellerService {
        // The Gson converter is added here and not in provideRetrofitBuilder, so that builder
        // carries only the client and the error-handling call adapter. The base URL is passed
        // through BackendUrl.resolve before use.
        return builder
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(BackendUrl.resolve("https://api.retailer.example/"))
            .build()
            .create(SellerService::class.java)
    }
}
