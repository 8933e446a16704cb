/*
 * Turns every screen state into a (storeId, productId) pair for the wrapped collector; repeated
 * identical pairs are not filtered here.
 */
package com.velnerix.products.details.viewmodels

import kotlinx.coroutines.flow.FlowCollector

class StoreSelectionCollector(
    private val collector: FlowCollector<Pair<String, String>>
) : FlowCollector<ProductDetailsState> {
    override suspend fun emit(value: ProductDetailsState) {
        collector.emit(value.storeId to value.productId)
    }
}
