/*
 * Exposes a string flow that, on each collection, wraps the collector in NonBlankCollector so
 * empty strings are dropped.
 */
package com.velnerix.products.details.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonBlankFlow(private val flow: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(NonBlankCollector(collector))
    }
}
