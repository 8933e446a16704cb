package com.velnerix.bbm.app.di

import com.velnerix.bbm.app.net.BackendUrl
import retrofit.errorhandling.ErrorHandlingCallAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.velnerix.bbm.app.net.api.ReviewApi
import com.velnerix.bbm.app.net.api.RelatedProductsApi
import com.velnerix.bbm.app.net.parsing.BazaarProductDeserializer
import com.velnerix.bbm.product.details.review.model.BazaarProducts
import com.velnerix.bbm.app.net.api.AuthApi
import com.velnerix.bbm.app.net.api.CustomerAccountApi
import com.velnerix.bbm.app.net.api.CustomerApiV3
import com.velnerix.bbm.app.net.api.EnergyRatingsApi
import com.velnerix.bbm.app.net.api.GciLoginService
import com.velnerix.bbm.app.net.api.MobileChannelApi
import com.velnerix.bbm.app.net.interceptor.AuthInterceptor
import dagger.Provides
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.velnerix.bbm.app.net.api.ProductRecommendationApi

class ApiModule {

    @Provides
    fun provideBasicApi(builder: Retrofit.Builder, gson: Gson): CustomerApiV3 {
        // These calls change the injected builder, so it keeps the Gson converter and base URL
        // after this.
        val retrofit = builder
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(BackendUrl.resolve("https://api.shop.example/"))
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
            .addConverterFactory(GsonConverterFactory.create())
    }

    /**
     * The anonymous catalogue, store and registration service. The builder must carry a converter.
     */
    @Provides
    fun provideMobileChannelApi(builder: Retrofit.Builder): MobileChannelApi =
        builder
            .baseUrl(BackendUrl.resolve("https://api.retailer.example/v1/mobile-channel/"))
            .build()
            .create(MobileChannelApi::class.java)

    /**
     * The OAuth token service (password and refresh-token grants; ApiServiceFactory4 calls this),
     * on the identity host like NetworkModule2's OAuth2Service.
     */
    @Provides
    fun provideOAuthApi(builder: Retrofit.Builder): AuthApi =
        builder
            .baseUrl(BackendUrl.resolve("https://api.retailer.example/v1/identity/"))
            .build()
            .create(AuthApi::class.java)

    /**
     * GCI sign-in and the token exchange (StoreApiFactory2 calls this); same GCI host as the
     * account service below.
     */
    @Provides
    fun provideAuthApi(builder: Retrofit.Builder): GciLoginService =
        builder
            .baseUrl(BackendUrl.resolve("https://api.retailer.example/gci/"))
            .build()
            .create(GciLoginService::class.java)

    /**
     * The account service used before sign-in; {TENANT_ID} segments are filled in by
     * TenantPathInterceptor.
     */
    @Provides
    fun provideCustomerApi(builder: Retrofit.Builder): CustomerAccountApi =
        builder
            .baseUrl(BackendUrl.resolve("https://api.retailer.example/gci/"))
            .build()
            .create(CustomerAccountApi::class.java)

    /** The energy rating labels, a static file served beside the roundels (CatalogApiFactory). */
    @Provides
    fun provideSettingsApi(builder: Retrofit.Builder): EnergyRatingsApi =
        builder
            .baseUrl(BackendUrl.resolve("https://static.retailer.example/app/"))
            .build()
            .create(EnergyRatingsApi::class.java)

    /**
     * The reviews service (ReviewApiFactory): its times are ISO with an offset, and its included
     * products come as an object keyed by product id (BazaarProductDeserializer). The reviews
     * converter goes first, so it answers before the builder's plain one.
     */
    @Provides
    fun provideBazaarVoiceApi(builder: Retrofit.Builder): ReviewApi {
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
            .registerTypeAdapter(BazaarProducts::class.java, BazaarProductDeserializer(Gson()))
            .create()
        builder.converterFactories().add(0, GsonConverterFactory.create(gson))
        return builder
            .baseUrl(BackendUrl.resolve("https://api.reviews.example/data/"))
            .build()
            .create(ReviewApi::class.java)
    }
    /** A plain Gson (DefaultGsonFactory). */
    @Provides
    fun provideGson(): Gson = Gson()

    /** The product recommendations service (RelatedProductsApiFactory). */
    @Provides
    fun provideResXApi(builder: Retrofit.Builder): RelatedProductsApi =
        builder
            .baseUrl(BackendUrl.resolve("https://recs.retailer.example/"))
            .build()
            .create(RelatedProductsApi::class.java)

    /** The channel's data-science recommendations (ChannelDataScienceRepositoryImpl). */
    @Provides
    fun provideCatalogApi(builder: Retrofit.Builder): ProductRecommendationApi =
        builder
            .baseUrl(BackendUrl.resolve("https://recs.retailer.example/"))
            .build()
            .create(ProductRecommendationApi::class.java)
}
