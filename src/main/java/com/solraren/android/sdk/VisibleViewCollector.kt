package com.solraren.android.sdk

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Collects the rendered views of a RecyclerView that is being recorded.
 */
internal class VisibleViewCollector(
    val verticalRecorder: VerticalRecyclerViewScreenRecorder,
    private val recyclerViewWalker: RecyclerScrollRunnable,
    private val pauseStateSetter: PauseStateSetter
) {
    internal fun interface RecyclerViewEventListener {
        fun onRecyclerViewEvent(
            recyclerView: RecyclerView,
            eventName: String,
            firstVisiblePosition: Int,
            lastVisiblePosition: Int
        )
    }

    companion object {
        /**
         * Retrieves the views from the current screen
         *
         * @param layoutManager, the layoutManager of the recyclerView that we are recording
         * @param firstPositionOnScreen, the first position of the recyclerView that we are recording
         *
         *
         * @return a list containing the views of the item row starting at firstPositionOnScreen
         *
         */
        internal fun collectViews(
            layoutManager: RecyclerView.LayoutManager,
            firstPositionOnScreen: Int
        ): List<View> {
            // For a grid, the row is up to spanCount consecutive positions, stopping at the last
            // item. For example, spanCount 3 and firstPositionOnScreen 6 give views for 6, 7 and 8.
            // If any of them has no laid-out view, checkNotNull throws IllegalStateException.
            return when (layoutManager) {
                is GridLayoutManager -> {
                    (firstPositionOnScreen until minOf(firstPositionOnScreen + layoutManager.spanCount, layoutManager.itemCount)).map { position: Int ->
                        checkNotNull(layoutManager.findViewByPosition(position)) { // only visible views should be present for recording
                            "View for position $position still not rendered!"
                        }
                    }.toList()
                }
                else -> {
                    // Other layout managers are treated as having one item per row, so only the
                    // view at firstPositionOnScreen is returned.
                    listOf(
                        checkNotNull(layoutManager.findViewByPosition(firstPositionOnScreen)) { // only visible views should be present for recording
                            "View for position $firstPositionOnScreen still not rendered!"
                        })
                }
            }
        }
    }
}
