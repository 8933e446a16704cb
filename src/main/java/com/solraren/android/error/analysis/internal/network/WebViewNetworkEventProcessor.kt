package com.solraren.android.error.analysis.internal.network

import com.solraren.android.common.error.analysis.NetworkEvent
import com.solraren.android.error.analysis.internal.network.processors.NetworkEventCompressor
import com.solraren.android.error.analysis.internal.network.processors.NetworkEventConfigurator
import com.solraren.android.error.analysis.internal.network.processors.NetworkEventEncryptor
import com.solraren.android.error.analysis.internal.network.processors.NetworkEventUrlProcessor

/**
 * Prepares a failed call a web page reported: the page already chose what it collected, so the
 * call is only split from its query, rejected when it is no API error, compressed and encrypted.
 */
internal class WebViewNetworkEventProcessor(
    private val urlProcessor: NetworkEventUrlProcessor,
    private val networkEventCompressor: NetworkEventCompressor,
    private val networkEventEncryptor: NetworkEventEncryptor,
) {
    fun processEvent(rawEvent: NetworkEvent): NetworkEvent {
        val event = urlProcessor.process(rawEvent)
        if (event.statusCode < NetworkEventConfigurator.FIRST_ERROR_STATUS) {
            return event.copy(rejected = true)
        }
        return networkEventEncryptor.process(networkEventCompressor.process(event))
    }
}

