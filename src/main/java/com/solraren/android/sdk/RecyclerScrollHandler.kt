/*
 * Debounces RecyclerView refreshes: each call drops any pending refreshRunnable and posts it again
 * 10 ms later.
 */
package com.solraren.android.sdk

import androidx.recyclerview.widget.RecyclerView

internal class RecyclerScrollHandler(val holder: RecyclerScrollRunnable) :
    (RecyclerView) -> Unit {

    override fun invoke(recycler: RecyclerView) {
        recycler.run {
            removeCallbacks(holder.refreshRunnable)
            postDelayed(holder.refreshRunnable, 10L)
        }
    }
}
