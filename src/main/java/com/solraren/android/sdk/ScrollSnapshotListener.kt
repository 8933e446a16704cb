/*
 * Turns a RecyclerView event into a RecyclerViewSnapshot and passes it to the collector's vertical
 * recorder. It records the container's on-screen rectangle and the views that
 * VisibleViewCollector.collectViews returns from the first visible index. It also records each
 * view's on-screen rectangle in the same order and column indices derived from the layout manager.
 */
package com.solraren.android.sdk

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ScrollSnapshotListener(
    private val snapshotSender: VisibleViewCollector,
    private val viewRepository: ScrollConfig.CaptureRequest,
) : VisibleViewCollector.RecyclerViewEventListener {
    override fun onRecyclerViewEvent(
        scrollContainer: RecyclerView,
        snapshotId: String,
        firstVisibleIndex: Int,
        numberOfElements: Int,
    ) {
        val containerVisibleFrame = android.graphics.Rect()
        scrollContainer.getGlobalVisibleRect(containerVisibleFrame)

        // Throws IllegalStateException when no LayoutManager is attached, so nothing is recorded
        // for such a RecyclerView.
        val layoutManager =
            checkNotNull(scrollContainer.layoutManager) { "RecyclerView should have a LayoutManager" }
        val visibleLeaves: List<View> = VisibleViewCollector.collectViews(layoutManager, firstVisibleIndex)
        // Keeps the same order as visibleLeaves, so index i in both lists refers to the same view;
        // a view not visible on screen may yield an empty Rect.
        val representations =
            visibleLeaves.map { view ->
                val frame = Rect()
                view.getGlobalVisibleRect(frame)
                frame
            }.toList()

        val columnIndices =
            getColumnIndices(
                checkNotNull(scrollContainer.layoutManager) { "RecyclerView should have a LayoutManager" },
                firstVisibleIndex,
            )

        val snapshot =
            ScrollSnapshot.RecyclerViewSnapshot(
                snapshotId,
                representations,
                visibleLeaves,
                containerVisibleFrame,
                columnIndices,
                numberOfElements,
                viewRepository,
            )
        snapshotSender.verticalRecorder.record(snapshot = snapshot)
    }

    /**
     * For a grid the indices cover one row of spanCount positions starting at firstVisibleIndex,
     * for example firstVisibleIndex 6 with spanCount 3 gives [6, 7, 8]; any other layout manager
     * gives only [firstVisibleIndex].
     */
    private fun getColumnIndices(
        layoutManager: RecyclerView.LayoutManager,
        firstVisibleIndex: Int,
    ): List<Int> {
        return when (layoutManager) {
            is GridLayoutManager -> {
                ((firstVisibleIndex until (firstVisibleIndex + layoutManager.spanCount)).toList())
            }

            else -> {
                listOf(firstVisibleIndex)
            }
        }
    }
}
