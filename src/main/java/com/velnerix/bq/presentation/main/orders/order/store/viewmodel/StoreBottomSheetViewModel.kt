/*
 * Sets loadingState to true 800 ms after the preferred store first differs from its start-up
 * value, and nothing ever sets it back to false.
 */
package com.velnerix.bq.presentation.main.orders.order.store.viewmodel

import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import nh.PreferredStoreSource

class StoreBottomSheetViewModel(
    private val preferredStore: PreferredStoreSource,
) : ViewModel() {

    val loadingState = MutableStateFlow(false)

    init {
        launch {
            // The first value of load() becomes the baseline, and a second collection of load()
            // drops any value equal to it.
            val initial = preferredStore.load().first()
            // React only once the preferred store differs from the one shown initially
            preferredStore.load()
                .filter { it != initial }
                .onEach {
                    delay(800)
                }
                .collect {
                    loadingState.value = true
                }
        }
    }
}
