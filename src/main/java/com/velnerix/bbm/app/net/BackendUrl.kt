package com.velnerix.bbm.app.net

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points the app's base URLs at the backend replacement. The address comes from the system
 * property `bbm.backend.url` (e.g. `http://127.0.0.1:8089/`), which a test or a manual run sets
 * after starting stubs.backend.BackendServer; without it the default local address is used, so no
 * run calls any other host. The path of the production URL is kept
 * (`https://api.retailer.example/v1/mobile-ecommerce/` → `http://127.0.0.1:8089/v1/mobile-ecommerce/`).
 */
object BackendUrl {

    const val PROPERTY = "bbm.backend.url"
    const val DEFAULT = "http://127.0.0.1:8089/"

    /** The backend replacement's address, read on each call so a test can change it. */
    @JvmStatic
    fun backend(): HttpUrl = (System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT).toHttpUrl()

    /** A production base URL moved onto the backend replacement, path and query kept. */
    @JvmStatic
    fun resolve(productionUrl: String): String = redirect(productionUrl.toHttpUrl()).toString()

    @JvmStatic
    fun redirect(url: HttpUrl): HttpUrl {
        val backend = backend()
        if (url.scheme == backend.scheme && url.host == backend.host && url.port == backend.port) {
            return url
        }
        return url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()
    }

    /**
     * Moves every request onto the backend replacement, also those with a full URL (`@Url`) or a
     * base URL built elsewhere. Added to the root OkHttpClient.Builder, so every client has it.
     */
    class RedirectInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val target = redirect(request.url)
            return chain.proceed(if (target == request.url) request else request.newBuilder().url(target).build())
        }
    }
}
