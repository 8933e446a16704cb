/*
 * Turns later changes of the preferred store into a loaded flag. It reads the store's first value,
 * then watches for any different value and sets stockLoaded to true about 800 ms after each one.
 */
package com.velnerix.bq.presentation.main.basket.checkout.viewmodel

import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import preferredstore.PreferredStoreSource

class CheckStoreStockHostViewModel(
    private val preferredStore: PreferredStoreSource
) : ViewModel() {
    /**
     * Starts false, and the code here only ever sets it to true.
     */
    val stockLoaded = MutableStateFlow(false)

    init {
        launch {
            val initial = preferredStore.preferredStoreFlow().first()
            // This is a second subscription to the store flow. A store equal to the first value,
            // including a switch back to it, is dropped.
            val changes = preferredStore.preferredStoreFlow()
                .filter { store ->
                    /* do not emit initial value */
                    store != initial
                }
            // short pause after each change before marking the stock as loaded
            changes.onEach { delay(800) }.collect { stockLoaded.value = true }

        }
    }
}
