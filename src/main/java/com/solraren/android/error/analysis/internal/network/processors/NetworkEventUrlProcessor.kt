package com.solraren.android.error.analysis.internal.network.processors

import com.solraren.android.common.error.analysis.NetworkEvent

/**
 * Splits the query from the URL: the URL is kept without query and fragment, the query goes (as
 * UTF-8 bytes) to the query parameters, which only the configuration can let through.
 */
internal class NetworkEventUrlProcessor {
    fun process(event: NetworkEvent): NetworkEvent {
        val withoutFragment = event.url.substringBefore('#')
        val queryStart = withoutFragment.indexOf('?')
        if (queryStart < 0) {
            return event.copy(url = withoutFragment)
        }
        val query = withoutFragment.substring(queryStart + 1)
        return event.copy(
            url = withoutFragment.substring(0, queryStart),
            queryParameters = if (query.isEmpty()) null else query.toByteArray(Charsets.UTF_8),
        )
    }
}
