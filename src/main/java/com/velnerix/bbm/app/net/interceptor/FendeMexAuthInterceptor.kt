/*
 * Adds a bearer Authorization header built from the stored token and an Accept header of
 * application/json to each outgoing request, then logs the headers with Authorization masked and
 * forwards the request. A blank stored token is logged as an error, but the request still proceeds
 * without authorization.
 */
package com.velnerix.bbm.app.net.interceptor

import app.storage.PreferencesManager
import com.velnerix.bbm.extension.isNull
import logging.Logger2
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class FendeMexAuthInterceptor constructor(
    private val preferencesManager: PreferencesManager
) : Interceptor {

    /**
     * Checks the original request rather than the builder, so a value the caller already set is
     * kept; for example, an existing Accept header is not replaced.
     */
    private fun Request.Builder.addHeaderIfValid(request: Request, header: Pair<String, String>) = apply {
        if (request.header(header.first).isNull()) {
            header(header.first, header.second)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        val fendeMexAuthToken = preferencesManager.getFendeMexAuthToken()
        if (fendeMexAuthToken.isNotBlank()) {
            builder.addHeaderIfValid(request, "Authorization" to "Bearer $fendeMexAuthToken")
        } else {
            Logger2.error(
                IllegalStateException(
                    "FendeMexAuthenticationInterceptor: FendeMexAuthToken shouldn't be empty during " +
                        "Scan&Go journey: ${request.url}"
                )
            )
        }

        builder.addHeaderIfValid(request, "Accept" to "application/json")

        val modifiedRequest = builder.build()
        // the bearer token is masked so it does not end up in the log
        val loggedHeaders = modifiedRequest.headers.joinToString(separator = "") { (name, value) ->
            if (name.equals("Authorization", ignoreCase = true)) "$name: <redacted>\n" else "$name: $value\n"
        }
        Logger2.d("Headers:\n$loggedHeaders")

        return chain.proceed(modifiedRequest)
    }
}
