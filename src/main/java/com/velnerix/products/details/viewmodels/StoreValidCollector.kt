/*
 * Logs every incoming pair, then forwards it only if both storeId and productId are non-empty; for
 * example ("", "p1") is logged but dropped.
 */
package com.velnerix.products.details.viewmodels

import com.mindera.lodge.Logger
import kotlinx.coroutines.flow.FlowCollector

class StoreValidCollector(
    private val collector: FlowCollector<Pair<String, String>>
) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        Logger.info(
            "ProductDetailsViewModel",
            "Store updated: $value"
        )
        if (value.first.isNotEmpty() && value.second.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
