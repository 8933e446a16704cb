/*
 * Builds the shared HTTP stack in three layers: a disk cache, an OkHttpClient built once on it,
 * and a Retrofit builder on that client. Every service method then points that builder at its own
 * base URL, passed through BackendUrl.resolve, and creates its Retrofit interface, so all these
 * services share one client and one cache. The cache and client live in fields of the module, and
 * the synchronized providers make each at most once per module instance. The API guard proxy feeds
 * both the client's SecurityHeaderInterceptor and the request protection binding.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import app.config2.AccountSettings
import app.storage.PreferencesManager
import com.google.gson.Gson
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.net.api.AddressService
import com.velnerix.bbm.app.net.api.ConfigApi
import com.velnerix.bbm.app.net.api.LockerInfoService
import com.velnerix.bbm.app.net.api.MarketingService
import com.velnerix.bbm.app.net.api.OAuth2Service
import com.velnerix.bbm.app.net.api.RoundelService
import com.velnerix.bbm.app.net.interceptor.ResponseTokenInterceptor
import com.velnerix.bbm.app.net.interceptor.SecurityHeaderInterceptor
import com.velnerix.bbm.app.net.interceptor.TenantTokenLogoutInterceptor
import com.velnerix.bbm.app.net.protection.ApiGuardInitializer
import com.velnerix.bbm.app.net.protection.ApiGuardInitializer2
import com.velnerix.bbm.app.net.protection.ApiGuardProxy
import com.velnerix.bbm.app.net.protection.ApiGuardWrapperImpl
import com.velnerix.bbm.app.rxjava.RetryWithDelay
import com.velnerix.bbm.app.view.ChangeNotifier
import dagger.Module
import dagger.Provides
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit.errorhandling.ErrorHandlingCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The root HTTP stack: one cached OkHttpClient carrying the session, tenant-logout and request
 * protection interceptors, the Retrofit builder on it, and the services built from that builder.
 */
@Module
class NetworkModule2 {

    /**
     * Kept on the module instance, so every later injection through this module reuses the first
     * Cache made.
     */
    private var httpCache: Cache? = null
    /**
     * Set by the first provideOkHttpClient call and returned from then on.
     */
    private var httpClient: OkHttpClient? = null

    @Provides
    @Synchronized
    fun provideHttpCache(context: Context): Cache =
        httpCache ?: Cache(File(context.cacheDir, HTTP_CACHE_DIR), HTTP_CACHE_SIZE_BYTES)
            .also { httpCache = it }

    /**
     * Every request first has its host pointed at the configured backend; responses then pass the
     * tenant check (which may end the session), leave their Pf token in the preferences, and go
     * to the request protection.
     */
    @Provides
    fun provideOkHttpClientBuilder(
        cache: Cache,
        preferencesManager: PreferencesManager,
        forcedLogoutNotifier: ChangeNotifier,
        appConfig: AccountSettings,
        apiGuardProxy: ApiGuardProxy
    ): OkHttpClient.Builder = OkHttpClient.Builder()
        .cache(cache)
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(BackendUrl.RedirectInterceptor())
        .addInterceptor(TenantTokenLogoutInterceptor(preferencesManager, forcedLogoutNotifier))
        .addInterceptor(ResponseTokenInterceptor(preferencesManager))
        .addInterceptor(SecurityHeaderInterceptor(appConfig, apiGuardProxy))

    /**
     * The first builder passed in wins: later calls return the stored client and ignore the
     * builder they are given.
     */
    @Provides
    @Synchronized
    fun provideOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient =
        httpClient ?: builder.build().also { httpClient = it }

    /**
     * Without a scope, each injection yields a fresh builder, so a baseUrl set by one service
     * method does not carry over to the others.
     */
    @Provides
    fun provideRetrofitBuilder(client: OkHttpClient, gson: Gson): Retrofit.Builder =
        Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())

    @Provides
    fun provideConfigApi(builder: Retrofit.Builder): ConfigApi =
        builder.baseUrl(BackendUrl.resolve("https://static.retailer.example/app/"))
            .build()
            .create(ConfigApi::class.java)

    /** The global banner's content, published beside the app config. */
    @Provides
    fun provideGlobalBannerApi(builder: Retrofit.Builder): banner.GlobalBannerService =
        builder.baseUrl(BackendUrl.resolve("https://static.retailer.example/app/"))
            .build()
            .create(banner.GlobalBannerService::class.java)

    @Provides
    fun provideContentApi(builder: Retrofit.Builder): MarketingService =
        builder.baseUrl(BackendUrl.resolve("https://api.retailer.example/content/"))
            .build()
            .create(MarketingService::class.java)

    @Provides
    fun provideEasyPackApi(builder: Retrofit.Builder): LockerInfoService =
        builder.baseUrl(BackendUrl.resolve("https://api-lockers.example/"))
            .build()
            .create(LockerInfoService::class.java)

    @Provides
    fun provideLoginApi(builder: Retrofit.Builder): OAuth2Service =
        builder.baseUrl(BackendUrl.resolve("https://api.retailer.example/v1/identity/"))
            .build()
            .create(OAuth2Service::class.java)

    @Provides
    fun provideMainApi(builder: Retrofit.Builder): AddressService =
        builder.baseUrl(BackendUrl.resolve("https://api.retailer.example/"))
            .build()
            .create(AddressService::class.java)

    @Provides
    fun provideStaticSettingsApi(builder: Retrofit.Builder): RoundelService =
        builder.baseUrl(BackendUrl.resolve("https://static.retailer.example/app/"))
            .build()
            .create(RoundelService::class.java)

    /**
     * ApiGuardWrapperImpl backs the proxy that SecurityHeaderInterceptor and ApiGuardInitializer2
     * both receive.
     */
    @Provides
    fun provideApiGuard(apiGuardWrapper: ApiGuardWrapperImpl): ApiGuardProxy = apiGuardWrapper

    /**
     * The app config is taken for the binding's shape only: the guard's key and style are fixed in
     * ApiGuardInitializer2.
     */
    @Provides
    fun provideRequestProtection(appConfig: AccountSettings, apiGuardProxy: ApiGuardProxy): ApiGuardInitializer =
        ApiGuardInitializer2(apiGuardProxy)

    /**
     * A new RetryWithDelay with its default settings for each injection.
     */
    @Provides
    fun provideRetryPolicy(): RetryWithDelay = RetryWithDelay()

    private companion object {
        // A subfolder of the app's cache directory, which the system may clear when storage runs
        // low.
        const val HTTP_CACHE_DIR = "http-cache"
        // 10 × 1024 × 1024 = 10,485,760 bytes; OkHttp evicts old entries once the cache passes
        // this size.
        const val HTTP_CACHE_SIZE_BYTES = 10L * 1024 * 1024
        // Applied separately to connect, read and write, so one slow request can take longer than
        // 30 seconds in total.
        const val TIMEOUT_SECONDS = 30L
    }
}
