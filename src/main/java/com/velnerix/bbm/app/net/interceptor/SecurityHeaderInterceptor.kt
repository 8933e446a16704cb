package com.velnerix.bbm.app.net.interceptor

import app.config2.AccountSettings
import com.velnerix.bbm.app.net.protection.ApiGuardProxy
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * Interceptor that adds the tenant header and security signed headers to requests and
 * submits every response to the API guard.
 */
class SecurityHeaderInterceptor constructor(
    private val appConfig: AccountSettings,
    private val apiGuardWrapper: ApiGuardProxy
) : Interceptor {

    /**
     * Computed once at construction. A blank referral code adds no X-Tenant header rather than an
     * empty one.
     */
    private val tenantHeaders: Map<String, String> =
        if (appConfig.referralCode.isNotBlank()) mapOf("X-Tenant" to appConfig.referralCode) else emptyMap()

    private fun signRequest(request: Request): Request {
        val url = request.url.toString()
        val method = request.method
        val headers = request.headers.toMap()
        // The body's bytes are signed; a request with no body signs the bytes of "null".
        val body = request.body?.let { Buffer().also(it::writeTo).readByteArray() } ?: "null".toByteArray()
        val signedHeadeers = apiGuardWrapper.signHeaders(url, method, headers, body)

        // Later maps win on equal names, so signed headers override tenant and original ones.
        // toMap keeps one value per name, so a repeated header collapses to its last value.
        val headersMap = request.headers.toMap() + tenantHeaders + signedHeadeers
        val allHeaders = headersMap.toHeaders()

        return request.newBuilder().headers(allHeaders).build()
    }

    private fun logResponse(response: Response, request: Request) {
        // peekBody reads a copy of the whole response body, so it stays readable for the caller.
        val responseBody = response.peekBody(Long.MAX_VALUE)

        apiGuardWrapper.submitSignedRequest(
            response.request.url.toString(),
            response.headers.toMap(),
            responseBody.bytes(),
            response.code
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // The request that was signed is also the one handed to logResponse.
        val request = signRequest(chain.request())
        val response = chain.proceed(request)
        logResponse(response, request)
        return response
    }
}
