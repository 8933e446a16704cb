/*
 * Forwards strings to the wrapped collector only when they are non-empty; a string of only spaces
 * still passes.
 */
package com.velnerix.products.details.viewmodels

import kotlinx.coroutines.flow.FlowCollector

class NonBlankCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
