package com.solraren.android.sdk

import androidx.recyclerview.widget.RecyclerView

/**
 * Removes the given scroll listener from a [RecyclerView], cancels its pending refresh
 * and clears its update callback.
 */
internal class RecyclerViewCleaner(val cleaner: RecyclerScrollRunnable) :
    Function1<RecyclerView, Unit> {

    override fun invoke(recyclerView: RecyclerView) {
        recyclerView.removeOnChildAttachStateChangeListener(cleaner)
        // The posted refresh is cancelled too, so none runs after the listener is removed.
        recyclerView.removeCallbacks(cleaner.refreshRunnable)
        cleaner.updateCallback = null
    }
}
