package com.solraren.android.error.analysis.internal.network.processors

import com.solraren.android.common.error.analysis.NetworkEvent
import com.solraren.android.error.analysis.ErrorAnalysis
import com.solraren.android.sdk.SdkInstance
import com.solraren.android.sdk.projectConfiguration
import org.json.JSONObject

/** An event the processors let through (an API error the configuration collects). */
internal val NetworkEvent.isAccepted: Boolean
    get() = !rejected

/**
 * Applies the configuration's api_errors settings to a call the app measured. It is rejected when
 * it is no API error (answered below 400), its method is unknown, or its URL matches none of the
 * valid_urls patterns ("*" stands for any text; no pattern lets every URL through). Of what was
 * measured it keeps the standard headers, the query parameters and the bodies only when the
 * configuration collects them, and only the custom headers it names (as a JSON object, in bytes).
 */
internal class NetworkEventConfigurator {

    fun process(event: NetworkEvent): NetworkEvent {
        val apiErrors = SdkInstance.instance?.projectConfiguration()?.apiErrors
            ?: return event.copy(rejected = true)
        if (event.statusCode < FIRST_ERROR_STATUS ||
            event.httpMethod.uppercase() !in ErrorAnalysis.HttpMethod.all ||
            !isValidUrl(event.url, apiErrors.validUrls)
        ) {
            return event.copy(rejected = true)
        }
        val customNames = apiErrors.validCustomHeaders.map { it.lowercase() }
        return event.copy(
            standardRequestHeaders = standardHeaders(event.rawRequestHeaders, apiErrors.collectStandardHeaders),
            standardResponseHeaders = standardHeaders(event.rawResponseHeaders, apiErrors.collectStandardHeaders),
            customRequestHeaders = customHeaders(event.rawRequestHeaders, customNames),
            customResponseHeaders = customHeaders(event.rawResponseHeaders, customNames),
            queryParameters = event.queryParameters.takeIf { apiErrors.collectQueryParams },
            requestBody = event.requestBody.takeIf { apiErrors.collectRequestBody },
            responseBody = event.responseBody.takeIf { apiErrors.collectResponseBody },
            rawRequestHeaders = emptyMap(),
            rawResponseHeaders = emptyMap(),
        )
    }

    private fun isValidUrl(url: String, patterns: List<String>): Boolean =
        patterns.isEmpty() || patterns.any { pattern ->
            Regex(pattern.split('*').joinToString(".*") { Regex.escape(it) }).matches(url)
        }

    private fun standardHeaders(headers: Map<String, String>, collect: Boolean): Map<String, String>? =
        if (!collect) null else headers.filterKeys { it.lowercase() in STANDARD_HEADERS }.takeIf { it.isNotEmpty() }

    private fun customHeaders(headers: Map<String, String>, names: List<String>): ByteArray? {
        val kept = headers.filterKeys { it.lowercase() in names }
        return if (kept.isEmpty()) null else JSONObject(kept).toString().toByteArray(Charsets.UTF_8)
    }

    companion object {
        /** Calls answered below this status are no API errors. */
        const val FIRST_ERROR_STATUS = 400

        private val STANDARD_HEADERS = setOf(
            "accept", "accept-encoding", "accept-language", "cache-control", "connection",
            "content-encoding", "content-length", "content-type", "date", "etag", "expires",
            "host", "last-modified", "server", "user-agent", "vary",
        )
    }
}
