/*
 * Wires the client used for AccountApi. The injected OkHttpClient.Builder gets the auth header
 * interceptor and an Authenticator. The resulting client and Gson feed a Retrofit.Builder, which
 * gets the account base URL and then creates AccountApi.
 */
package com.velnerix.bbm.app.di

import com.velnerix.bbm.app.net.BackendUrl
import com.google.gson.Gson
import com.velnerix.bbm.app.net.api.AccountApi
import com.velnerix.bbm.app.net.error.ErrorHandlingCallAdapterFactory
import com.velnerix.bbm.app.net.interceptors.AuthHeaderInterceptor
import dagger.Module
import dagger.Provides
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {
	@Provides
	fun provideOkHttpClient(
		builder: OkHttpClient.Builder,
		authenticationInterceptor: AuthHeaderInterceptor,
		authenticator: Authenticator
	): OkHttpClient {
		return builder.run {
			// As a network interceptor it sees each request actually sent, including redirect
			// hops, and does not run for responses served from cache.
			addNetworkInterceptor(authenticationInterceptor)
			// OkHttp calls the Authenticator when a response is 401 and resends the request it
			// returns, or gives up if it returns null.
			authenticator(authenticator)
			build()
		}
	}

	@Provides
	fun provideApi(builder: Retrofit.Builder) = builder.baseUrl(BackendUrl.resolve("https://api.store.example/v1/mobile-ecommerce/"))
		.build()
		.create(AccountApi::class.java)

	@Provides
	fun provideRetrofitBuilder(client: OkHttpClient, gson: Gson) =
		Retrofit.Builder()
			.client(client)
			.addConverterFactory(GsonConverterFactory.create(gson))
			.addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
}
