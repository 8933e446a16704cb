package com.velnerix.bbm.app.net.interceptor

import app.config2.AccountSettings
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that adds the `User-Agent` header to each request.
 */
class UserAgentInterceptor constructor(config: AccountSettings) : Interceptor {

    /**
     * Built once. For example, tenantId "abc" gives "abc_Android/9.19".
     */
    private val userAgent = "%s_Android/%s".format(config.tenantId, "9.19")

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any existing User-Agent rather than adding a second one.
        val request = chain.request().newBuilder()
            .header("User-Agent", userAgent)
            .build()
        return chain.proceed(request)
    }
}
