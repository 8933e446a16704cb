/*
 * Builds the CustomerService API for the customer OAuth path on an authenticated copy of the
 * injected client. The client gets AuthInterceptor and the Authenticator, and the Retrofit builder
 * gets Gson conversion and error-handling calls.
 */
package com.velnerix.bbm.app.di

import com.velnerix.bbm.app.net.BackendUrl
import com.google.gson.Gson
import com.velnerix.bbm.app.net.api.CustomerService
import com.velnerix.bbm.app.net.interceptor.AuthInterceptor
import dagger.Provides
import retrofit.errorhandling.ErrorHandlingCallAdapterFactory
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitModuleA {
    /**
     * The copy from newBuilder shares the base client's pool and dispatcher. The interceptor sees
     * each network request, and the authenticator is called on 401 responses.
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
     * The base URL ends in a slash as Retrofit requires, so endpoint paths in CustomerService
     * resolve under the OAuth customer path.
     */
    @Provides
    fun provideCustomerOAuthApi(builder: Retrofit.Builder): CustomerService =
        builder
            .baseUrl(BackendUrl.resolve("https://api.retailer.example/gci/oauth/customer/"))
            .build()
            .create(CustomerService::class.java)
}
