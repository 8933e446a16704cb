/*
 * Runs the block between start and stop, and stops even if the block throws.
 */
@file:JvmName("ErrorAnalysisKt")

package com.solraren.android.error.analysis

inline fun NetworkMetric.trace(block: (NetworkMetric) -> Unit) {
    start()
    try {
        block(this)
    } finally {
        stop()
    }
}
