package com.solraren.android.error.analysis.internal.network.processors

import com.solraren.android.common.error.analysis.NetworkEvent

/**
 * Masks personal data in the URL before it leaves the device: e-mail addresses always, and the
 * parts matching the URL masking patterns the app set (regular expressions).
 */
internal class NetworkEventPIIAnonymizer {

    @Volatile
    private var urlMaskingPatterns: List<Regex> = emptyList()

    fun setUrlMaskingPatterns(patterns: List<String>) {
        urlMaskingPatterns = patterns.map { Regex(it) }
    }

    fun process(event: NetworkEvent): NetworkEvent {
        var url = EMAIL.replace(event.url, EMAIL_MASK)
        for (pattern in urlMaskingPatterns) {
            url = pattern.replace(url, MASK)
        }
        return event.copy(url = url)
    }

    companion object {
        const val MASK = "CS_ANONYMIZED"
        const val EMAIL_MASK = "CS_ANONYMIZED_EMAIL"
        private val EMAIL = Regex("[A-Za-z0-9._%+-]+(@|%40)[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
    }
}
