package com.solraren.android.sdk

import androidx.recyclerview.widget.RecyclerView

internal class CoverageSweep(private val coverage: VisibleChildTracker) :
    Function1<RecyclerView, Unit> {

    override fun invoke(view: RecyclerView) {
        with(coverage) {
            var deferActions = false
            // Reverse order visits the highest visible index first; indices already updated are
            // skipped.
            visibleIndices
                .filterNot { it in updatedIndices }
                .reversed()
                .forEach { index ->
                    val hasChild = VisibleChildTracker.hasChildAtPosition(view, index, coverage)
                    val fullyVisible =
                        VisibleChildTracker.isChildFullyVisible(view, index, coverage)
                    // An item is covered only when its child exists, is fully visible and is
                    // required.
                    if (hasChild && fullyVisible && index in requiredItems) {
                        coverFunction(index)
                        // Recording the index keeps it from being covered again on a later sweep.
                        updatedIndices += index
                        if (pauseStateGetter.state.active.get()) {
                            updateCallback = RefreshVisibleChildrenAction(coverage)
                        } else {
                            deferActions = true
                        }
                    }
                }

            val visibleItems =
                requiredItems
                    .filterNot(updatedIndices::contains)
                    .reversed()

            // When every required item is updated the tracker is cleaned up; otherwise the scroll
            // targets the highest remaining required index.
            if (visibleItems.isEmpty()) {
                runAction(RecyclerViewCleaner(coverage))
            } else {
                val first = visibleItems.first()
                runAction(ScrollAfterLayout(first, coverage, deferActions))
            }
        }
    }
}
