package com.solraren.android.error.analysis.internal.network

/** Counts the API errors recorded on the current screen: at most 20 a screen view. */
internal class NetworkEventCounter {
    private var count = 0

    val isMaxNetworkEventLimitReached: Boolean
        @Synchronized get() = count >= MAX_NETWORK_EVENTS_PER_SCREEN

    @Synchronized
    fun incrementCounter() {
        count++
    }

    @Synchronized
    fun resetCounter() {
        count = 0
    }

    companion object {
        const val MAX_NETWORK_EVENTS_PER_SCREEN = 20
    }
}
