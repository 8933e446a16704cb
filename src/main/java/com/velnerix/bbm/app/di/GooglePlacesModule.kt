/*
 * Builds the Retrofit service for the Places endpoints as a chain. The interceptor built from
 * AppConfig2 goes into an OkHttpClient. That client and the injected Gson go into a
 * Retrofit.Builder. The builder then gets the base URL and creates GooglePlacesApi. Every provider
 * here is unscoped, so each request for one of these types runs its method again.
 */
package com.velnerix.bbm.app.di

import com.velnerix.bbm.app.net.BackendUrl
import com.google.gson.Gson
import app.config2.AppConfig2
import com.velnerix.bbm.app.net.api.GooglePlacesApi
import com.velnerix.bbm.app.net.error.ErrorHandlingCallAdapterFactory
import com.velnerix.bbm.app.net.interceptors.PlacesAutocompleteInterceptor
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class GooglePlacesModule {

	/**
	 * The literal ends in '/', so relative paths in GooglePlacesApi resolve beneath place/ instead
	 * of replacing that last segment.
	 */
	@Provides
	fun provideGooglePlacesApi(builder: Retrofit.Builder): GooglePlacesApi =
		builder.baseUrl(BackendUrl.resolve("https://maps.googleapis.com/maps/api/place/"))
			.build()
			.create(GooglePlacesApi::class.java)

	/**
	 * Responses are decoded with the injected Gson, and call adapters come from
	 * ErrorHandlingCallAdapterFactory.
	 */
	@Provides
	fun provideGooglePlacesRetrofitBuilder(
		client: OkHttpClient,
		gson: Gson
	): Retrofit.Builder = Retrofit.Builder()
		.client(client)
		.addConverterFactory(GsonConverterFactory.create(gson))
		.addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())

	@Provides
	fun provideGooglePlacesInterceptor(appConfig: AppConfig2) = PlacesAutocompleteInterceptor(appConfig)

	@Provides
	fun provideGooglePlacesClient(
		builder: OkHttpClient.Builder,
		googlePlacesApiInterceptor: PlacesAutocompleteInterceptor
	): OkHttpClient = builder.run {
		// It is an application interceptor, so it runs once for each call, whatever retries or
		// redirects OkHttp makes.
		addInterceptor(googlePlacesApiInterceptor)
		build()
	}
}
