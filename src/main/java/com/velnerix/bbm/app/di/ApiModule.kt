package com.velnerix.bbm.app.di

import retrofit.errorhandling.ErrorHandlingCallAdapterFactory
import com.google.gson.Gson
import com.velnerix.bbm.app.net.api.CustomerApiV3
import com.velnerix.bbm.app.net.interceptor.AuthInterceptor
import dagger.Provides
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiModule {

    @Provides
    fun provideBasicApi(builder: Retrofit.Builder, gson: Gson): CustomerApiV3 {
        // These calls change the injected builder, so it keeps the Gson converter and base URL
        // after this.
        val retrofit = builder
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("https://api.shop.example/")
            .build()
        return retrofit.create(CustomerApiV3::class.java)
    }

    @Provides
    fun provideHttpClient(
        client: OkHttpClient,
        authenticationInterceptor: AuthInterceptor,
        authenticator: Authenticator
    ): OkHttpClient {
        // Returns a derived client and leaves the injected one unchanged. A network interceptor
        // runs on each network request. The authenticator answers 401 responses.
        return client.newBuilder()
            .addNetworkInterceptor(authenticationInterceptor)
            .authenticator(authenticator)
            .build()
    }

    @Provides
    fun provideBasicRetrofitBuilder(client: OkHttpClient): Retrofit.Builder {
        return Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
    }
}
