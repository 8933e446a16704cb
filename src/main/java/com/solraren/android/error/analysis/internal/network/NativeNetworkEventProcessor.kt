package com.solraren.android.error.analysis.internal.network

import com.solraren.android.common.error.analysis.NetworkEvent
import com.solraren.android.error.analysis.internal.network.processors.NetworkEventCompressor
import com.solraren.android.error.analysis.internal.network.processors.NetworkEventConfigurator
import com.solraren.android.error.analysis.internal.network.processors.NetworkEventEncryptor
import com.solraren.android.error.analysis.internal.network.processors.NetworkEventPIIAnonymizer
import com.solraren.android.error.analysis.internal.network.processors.NetworkEventUrlProcessor

/**
 * Prepares a call the app measured (NetworkMetric): the URL split from its query, what the
 * configuration lets be collected kept (the rest dropped, the call rejected when it is no API
 * error), personal data masked, the bodies compressed, and the collected data encrypted.
 */
internal class NativeNetworkEventProcessor(
    private val urlProcessor: NetworkEventUrlProcessor,
    private val networkEventConfigurator: NetworkEventConfigurator,
    val piiAnonymizer: NetworkEventPIIAnonymizer,
    private val networkEventCompressor: NetworkEventCompressor,
    private val networkEventEncryptor: NetworkEventEncryptor,
) {
    fun processEvent(rawEvent: NetworkEvent): NetworkEvent {
        var event = urlProcessor.process(rawEvent)
        event = networkEventConfigurator.process(event)
        if (event.rejected) return event
        event = piiAnonymizer.process(event)
        event = networkEventCompressor.process(event)
        return networkEventEncryptor.process(event)
    }
}
