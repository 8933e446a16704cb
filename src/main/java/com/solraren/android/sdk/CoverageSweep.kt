/*
 * Runs one pass of a RecyclerScrollRunnable over the given RecyclerView. Each visible position
 * that has not been handled yet, is laid out as a fully visible child and is in lastIndices is
 * reported through indexCallback and added to updatedIndices. The lastIndices still unhandled then
 * pick the next step: a cleaner when none remain, otherwise a scroll to the last of them in list
 * order.
 */
package com.solraren.android.sdk

import androidx.recyclerview.widget.RecyclerView

internal class CoverageSweep(private val coverage: RecyclerScrollRunnable) :
    Function1<RecyclerView, Unit> {

    override fun invoke(view: RecyclerView) {
        with(coverage) {
            // Set when a position is handled while the pause state is inactive, and handed on to
            // ScrollAfterLayout.
            var deferActions = false
            visibleIndices
                .filterNot { it in updatedIndices }
                .reversed()
                .forEach { index ->
                    val hasChild = RecyclerScrollRunnable.hasChildAtPosition(view, index, coverage)
                    val fullyVisible =
                        RecyclerScrollRunnable.isChildFullyVisible(view, index, coverage)
                    if (hasChild && fullyVisible && index in lastIndices.orEmpty()) {
                        indexCallback?.invoke(index)
                        updatedIndices += index
                        if (pauseStateGetter.state.active.get()) {
                            updateCallback = RefreshVisibleChildrenAction(coverage)
                        } else {
                            deferActions = true
                        }
                    }
                }

            val visibleItems =
                lastIndices.orEmpty()
                    .filterNot(updatedIndices::contains)
                    .reversed()

            if (visibleItems.isEmpty()) {
                withRecyclerView(RecyclerViewCleaner(coverage))
            } else {
                val first = visibleItems.first()
                withRecyclerView(ScrollAfterLayout(first, coverage, deferActions))
            }
        }
    }
}
