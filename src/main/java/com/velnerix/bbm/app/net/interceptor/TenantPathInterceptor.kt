package com.velnerix.bbm.app.net.interceptor

import app.config2.AccountSettings
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Replaces every `{TENANT_ID}` path segment with the value of
 * [AccountSettings.tenantId] before the request is sent.
 */
class TenantPathInterceptor constructor(private val config: AccountSettings) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        // this has to be mutable obviously
        val urlBuilder = url.newBuilder()
        // try to find replacable segments
        for ((index, segment) in url.pathSegments.withIndex()) {
            if (segment == "{TENANT_ID}") {
                // Only a whole segment equal to {TENANT_ID} matches. For example,
                // /v1/{TENANT_ID}/orders becomes /v1/<tenantId>/orders, and indices stay valid
                // because the segment count is unchanged.
                urlBuilder.setPathSegment(index, config.tenantId) // replace
            }
        }
        // The request is rebuilt even when nothing was replaced.
        return chain.proceed(request.newBuilder().url(urlBuilder.build()).build())
    }
}
