package com.solraren.android.sdk

/**
 * Receives the snapshots of a vertical RecyclerView's rows as they are reached.
 */
internal fun interface VerticalRecyclerViewScreenRecorder {
    fun record(snapshot: ScrollSnapshot.RecyclerViewSnapshot)
}
