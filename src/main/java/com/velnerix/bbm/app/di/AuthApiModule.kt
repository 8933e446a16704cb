/*
 * Builds an OkHttp client carrying the auth interceptor and authenticator, a Retrofit builder on
 * that client with the error-handling call adapter, and the validation API from that builder with
 * a Gson converter.
 */
package com.velnerix.bbm.app.di

import com.velnerix.bbm.app.net.BackendUrl
import retrofit.errorhandling.ErrorHandlingCallAdapterFactory
import com.google.gson.Gson
import com.velnerix.bbm.app.net.api.EcreboValidationApi
import com.velnerix.bbm.app.net.interceptor.AuthInterceptor
import dagger.Module
import dagger.Provides
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class AuthApiModule {

    @Provides
    fun provideAuthApi(builder: Retrofit.Builder, gson: Gson): EcreboValidationApi {
        // The builder has no converter of its own, so one is added here, on the injected builder
        // itself, before it is built.
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        val retrofit1 = builder.baseUrl(BackendUrl.resolve("https://api.shop.example/")).build()

        return retrofit1.create(EcreboValidationApi::class.java)
    }

    @Provides
    fun provideAuthHttpClient(
        client: OkHttpClient,
        authenticationInterceptor: AuthInterceptor?,
        authenticator: Authenticator?
    ): OkHttpClient {
        // Both nullable arguments are forced with !!, so a null one throws NullPointerException
        // when the client is provided.
        return client.newBuilder()
            .addNetworkInterceptor(authenticationInterceptor!!)
            .authenticator(authenticator!!)
            .build()
    }

    @Provides
    fun provideRetrofitBuilder(client: OkHttpClient): Retrofit.Builder {
        return Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
    }
}
