package com.velnerix.bbm.app.di

import android.content.Context
import app.config2.AccountSettings
import app.storage.PreferencesManager
import com.google.gson.Gson
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.net.api.ConfigApi
import com.velnerix.bbm.app.net.interceptor.SecurityHeaderInterceptor
import com.velnerix.bbm.app.net.interceptor.TenantTokenLogoutInterceptor
import com.velnerix.bbm.app.net.interceptor.UserAgentInterceptor
import com.velnerix.bbm.app.net.protection.ApiGuardInitializer
import com.velnerix.bbm.app.net.protection.ApiGuardInitializer2
import com.velnerix.bbm.app.net.protection.ApiGuardProxy
import com.velnerix.bbm.app.net.protection.ApiGuardWrapperImpl
import com.velnerix.bbm.app.rxjava.RetryWithDelay
import com.velnerix.bbm.app.view.ChangeNotifier
import dagger.Provides
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit.errorhandling.ErrorHandlingCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/**
 * The root HTTP stack: the OkHttpClient.Builder every client starts from (cache, user agent,
 * signed security headers, forced logout on a tenant-token error, and the move of every request
 * onto the backend address), the main Retrofit builder, and the APIs built on it.
 */
class NetworkModule2 {

    @Provides
    fun provideApiGuard(apiGuardWrapper: ApiGuardWrapperImpl): ApiGuardProxy = apiGuardWrapper

    @Provides
    fun provideRequestProtection(apiGuardProxy: ApiGuardProxy): ApiGuardInitializer =
        ApiGuardInitializer2(apiGuardProxy)

    @Provides
    fun provideHttpCache(context: Context): Cache =
        Cache(File(context.cacheDir, HTTP_CACHE_DIR), HTTP_CACHE_SIZE_BYTES)

    @Provides
    fun provideOkHttpClientBuilder(
        cache: Cache,
        preferencesManager: PreferencesManager,
        forcedLogoutNotifier: ChangeNotifier,
        appConfig: AccountSettings,
        apiGuardProxy: ApiGuardProxy
    ): OkHttpClient.Builder = OkHttpClient.Builder()
        .cache(cache)
        .addInterceptor(BackendUrl.RedirectInterceptor())
        .addInterceptor(UserAgentInterceptor(appConfig))
        .addInterceptor(SecurityHeaderInterceptor(appConfig, apiGuardProxy))
        .addInterceptor(TenantTokenLogoutInterceptor(preferencesManager, forcedLogoutNotifier))

    @Provides
    fun provideOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

    @Provides
    fun provideRetrofitBuilder(client: OkHttpClient, gson: Gson): Retrofit.Builder =
        Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())

    @Provides
    fun provideConfigApi(builder: Retrofit.Builder): ConfigApi =
        builder.baseUrl(BackendUrl.resolve(MOBILE_ECOMMERCE_URL)).build().create(ConfigApi::class.java)

    /**
     * Three retries, 2.5 s apart.
     */
    @Provides
    fun provideRetryPolicy(): RetryWithDelay = RetryWithDelay()

    private companion object {
        const val MOBILE_ECOMMERCE_URL = "https://api.retailer.example/v1/mobile-ecommerce/"
        const val HTTP_CACHE_DIR = "http-cache"
        const val HTTP_CACHE_SIZE_BYTES = 10L * 1024 * 1024
    }
}
