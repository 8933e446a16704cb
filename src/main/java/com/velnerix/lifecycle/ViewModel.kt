package com.velnerix.lifecycle

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import moe.tlaster.precompose.viewmodel.ViewModel as PrecomposeViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

/**
 * Base ViewModel class that provides a convenient extension point for shared custom behavior
 * across all ViewModel classes.
 *
 * Example:
 *
 * ```kotlin
 * class MyViewModel(
 *     connectivity: ConnectivityObserver,
 *     repository: SomeRepository
 * ) : ViewModel() {
 *
 *     init {
 *         this.launch {
 *             connectivity.onlineFlow
 *                 .distinctUntilChanged()
 *                 .collect { isOnline ->
 *                     // React to connectivity changes
 *                 }
 *         }
 *     }
 * }
 * ```
 *
 */
abstract class ViewModel : PrecomposeViewModel() {

    /**
     * Launches a coroutine in the ViewModel's scope and collects this Flow.
     *
     * @param collector Optional callback to handle emitted values. If not provided, values
     *        will be collected but not processed (useful for side-effect-only flows like
     *        connectivity observers that just trigger ViewModel state updates asynchronously)
     */
    protected fun Flow<Any?>.launch(
        collector: (Any?) -> Unit = {}
    ): Job {
        // The receiver is captured here because inside the launch lambda `this` refers to the
        // CoroutineScope, not the Flow.
        val flow = this
        // The returned Job lets callers stop collecting early. Collection also ends when
        // viewModelScope is cancelled as the ViewModel is cleared.
        return viewModelScope.launch {
            // Suspends until the flow completes, so a flow that never completes is collected for
            // the ViewModel's whole life.
            flow.collect(collector)
        }
    }
}
