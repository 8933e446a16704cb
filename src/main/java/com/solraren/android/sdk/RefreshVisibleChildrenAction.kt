/*
 * Runs a CoverageSweep over the tracker's RecyclerView, and does nothing if the list is gone.
 */
package com.solraren.android.sdk

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class RefreshVisibleChildrenAction(private val tracker: RecyclerScrollRunnable) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        tracker.withRecyclerView(CoverageSweep(tracker))
    }
}
