/*
 * Wraps a flow of (storeId, productId) pairs so each collection goes through StoreValidCollector,
 * passing on only complete pairs.
 */
package com.velnerix.products.details.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreValidFlow(
    private val flow: Flow<Pair<String, String>>
) : Flow<Pair<String, String>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, String>>) {
        flow.collect(StoreValidCollector(collector))
    }
}
