/*
 * Watches responses for a tenant mismatch. When the status is from 400 to 600 and the body text
 * contains UNSUPPORTED_TENANT_IN_TOKEN, the stored auth tokens are cleared. If the user was logged
 * in, a forced logout is also dispatched. The response is always returned as it came.
 */
package com.velnerix.bbm.app.net.interceptor

import app.storage.PreferencesManager
import com.velnerix.bbm.app.view.ChangeNotifier
import okhttp3.Interceptor
import okhttp3.Response

class TenantTokenLogoutInterceptor constructor(
    private val preferencesManager: PreferencesManager,
    private val forcedLogoutNotifier: ChangeNotifier
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val shouldLogoutClient = if (response.code in 400..600) {
            // Read a copy of the buffered body so it stays available to later consumers
            response.body?.let { body ->
                val source = body.source()
                source.request(Long.MAX_VALUE)
                // Reads a clone of the buffer, so the body can still be consumed downstream.
                val responseBody = source.buffer.clone().readString(Charsets.UTF_8)
                responseBody.contains("UNSUPPORTED_TENANT_IN_TOKEN")
            } ?: false
        } else false

        if (shouldLogoutClient) {
            if (preferencesManager.isLoggedIn()) {
                forcedLogoutNotifier.dispatchChange()
            }
            preferencesManager.clearAuthTokens()
        }

        return response
    }
}
