package com.velnerix.bbm.app.net.interceptor

import app.config2.AccountSettings
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor adds the private key and country components query params to each API request.
 */
class QueryParamInterceptor constructor(
    private val appConfig: AccountSettings
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Each country is trimmed, so "AA, BB" becomes "country:AA|country:BB". An empty
        // supportPhone yields "country:".
        val url = request.url.newBuilder()
            .addQueryParameter(
                "private_key", appConfig.firstName
            )
            .addQueryParameter(
                // build parameter that looks like "country:AA|country:BB"
                "components", appConfig.supportPhone
                    // add prefix to country
                    .split(",")
                    .joinToString("|") { "country:${it.trim()}" }
            )
            .build()

        return chain.proceed(request.newBuilder().url(url).build())
    }
}
