package com.velnerix.bq.presentation.main.browse.product.fulfilment.viewmodel

import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import nh.PreferredStoreSource

/**
 * Host view model for the Find More Stock screen.
 *
 * Sets [loading] once the preferred store differs from the one seen when the host was created.
 */
class FindMoreStockHostViewModel(
    private val preferredStore: PreferredStoreSource,
) : ViewModel() {
    /**
     * Only ever set to true within this class.
     */
    val loading = MutableStateFlow(false)

    init {
        launch {
            // Only values that differ from the store seen at start count; each waits before the flag is set.
            val openSignature = preferredStore.observe().first()
            preferredStore.observe()
                .filter { it != openSignature }
                .onEach { delay(StockInvalidationDebounceMillis) }
                .collect(LoadingFlagCollector())
        }
    }

    /**
     * Ignores the emitted store value; any value that reaches it sets the flag.
     */
    private inner class LoadingFlagCollector : FlowCollector<String> {
        override suspend fun emit(value: String) {
            loading.value = true
        }
    }

    private companion object {
        /**
         * Each differing value is held this long before it reaches the collector, so a store
         * change at 0 ms sets the flag at 800 ms.
         */
        const val StockInvalidationDebounceMillis = 800L
    }
}
