package com.solraren.android.error.analysis

import com.solraren.android.common.error.analysis.NetworkEvent

/**
 * Measures one network call for the error analysis: start() when the request goes, stop() when
 * the response is in (see trace); stop() hands the call, with what was set on it meanwhile, to the
 * error analysis, which keeps it only when it is an API error.
 */
class NetworkMetric internal constructor(
    private val url: String,
    private val httpMethod: String,
    private val source: String,
    private val requestTimeProvider: () -> Long,
    private val eventSender: (NetworkEvent) -> Unit,
) {
    var statusCode: Int = 0
    var requestHeaders: Map<String, String> = emptyMap()
    var responseHeaders: Map<String, String> = emptyMap()
    var requestBody: String? = null
    var responseBody: String? = null

    private var requestTime = 0L

    fun start() {
        requestTime = requestTimeProvider()
    }

    fun stop() {
        val responseTime = requestTimeProvider()
        eventSender(
            NetworkEvent(
                url = url,
                httpMethod = httpMethod,
                source = source,
                statusCode = statusCode,
                timestampMs = responseTime,
                requestTime = requestTime,
                responseTime = responseTime,
                rawRequestHeaders = requestHeaders,
                rawResponseHeaders = responseHeaders,
                requestBody = requestBody?.toByteArray(Charsets.UTF_8),
                responseBody = responseBody?.toByteArray(Charsets.UTF_8),
            )
        )
    }
}
