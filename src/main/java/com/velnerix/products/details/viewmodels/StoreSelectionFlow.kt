/*
 * Adapts a flow of screen states into a flow of (storeId, productId) pairs by collecting the
 * source through StoreSelectionCollector.
 */
package com.velnerix.products.details.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreSelectionFlow(
    private val flow: Flow<ProductDetailsState>
) : Flow<Pair<String, String>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, String>>) {
        flow.collect(StoreSelectionCollector(collector))
    }
}
