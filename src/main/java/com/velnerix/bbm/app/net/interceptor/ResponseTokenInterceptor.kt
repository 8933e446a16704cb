package com.velnerix.bbm.app.net.interceptor

import app.storage.PreferencesManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that will consume a Pf header present in responses and save it into our storage.
 */
class ResponseTokenInterceptor constructor(
    private val preferencesManager: PreferencesManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Each response carrying Pf overwrites the stored token. A response without it leaves the
        // stored token unchanged.
        val response = chain.proceed(chain.request())
        // save the token from the response header if present
        response.header("Pf")?.let { preferencesManager.setPingFed(it) }
        return response
    }
}
