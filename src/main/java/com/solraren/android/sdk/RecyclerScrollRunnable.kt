/*
 * Keeps the set of adapter positions whose child views are attached, using a RecyclerView's attach
 * and detach callbacks. On attach it adds the child's layout-manager position and then runs a
 * RecyclerScrollHandler on the list; on detach it removes the position. The list is held weakly
 * and every action goes through withRecyclerView, so none runs before it is set or after it is
 * collected. refreshRunnable runs a CoverageSweep the same way, and the companion helpers test
 * whether a position has a view and whether that view shows fully.
 */
package com.solraren.android.sdk

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import java.util.LinkedHashSet

internal class RecyclerScrollRunnable(val pauseStateGetter: PauseStateGetter) :
    RecyclerView.OnChildAttachStateChangeListener {
    val scrollState = ScrollState()

    /** Centres a partly visible item before the sweep goes on. */
    val recyclerViewConsumer = CenterSnapHelper()

    val refreshRunnable =
        Runnable { refreshVisibleChildren(this) }

    var recyclerView: WeakReference<RecyclerView>? = null

    var lastIndices: List<Int>? = null

    var indexCallback: ((Int) -> Unit)? = null

    var updateCallback: (() -> Unit)? = null

    val updatedIndices = LinkedHashSet<Int>()

    /**
     * LinkedHashSet keeps attach order and ignores a position that is attached twice.
     */
    val visibleIndices = LinkedHashSet<Int>()

    // Runs the function only while the tracked RecyclerView is still alive
    fun withRecyclerView(function: (RecyclerView) -> Unit) {
        recyclerView?.get()?.let(function)
    }

    inner class ChildAttachHandler(private val childView: View) : (RecyclerView) -> Unit {
        override fun invoke(recyclerViewLocal: RecyclerView) {
            // Without a layout manager pos is null, so nothing is recorded, yet the scroll handler
            // below still runs.
            val pos: Int? = recyclerViewLocal.layoutManager?.getPosition(childView)
            if (null != pos) {
                visibleIndices.add(pos)
            }

            withRecyclerView(RecyclerScrollHandler(this@RecyclerScrollRunnable))
        }
    }

    inner class ChildDetachHandler(private val childView: View) : (RecyclerView) -> Unit {
        override fun invoke(recyclerViewLocal: RecyclerView) {
            val pos: Int? = recyclerViewLocal.layoutManager?.getPosition(childView)
            if (null != pos) {
                visibleIndices.remove(pos)
            }
        }
    }

    override fun onChildViewAttachedToWindow(view: View) {
        withRecyclerView(ChildAttachHandler(view))
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        withRecyclerView(ChildDetachHandler(view))
    }

    companion object {
        private fun refreshVisibleChildren(holder: RecyclerScrollRunnable) {
            holder.withRecyclerView(CoverageSweep(holder))
        }

        fun isChildFullyVisible(
            recyclerViewLocal: RecyclerView,
            index: Int,
            holder: RecyclerScrollRunnable,
        ): Boolean {
            // Throws IllegalStateException with this message when no layout manager is set.
            val layoutManager =
                checkNotNull(recyclerViewLocal.layoutManager) { "RecyclerView should have a LayoutManager" }
            // A position that is not currently laid out counts as not fully visible.
            val childView: View =
                layoutManager.findViewByPosition(index)
                    ?: return false

            val recyclerViewBounds = Rect()
            recyclerViewLocal.getGlobalVisibleRect(recyclerViewBounds)

            val childViewBounds = Rect()
            childView.getGlobalVisibleRect(childViewBounds)

            // Check if the child view is fully contained within RecyclerView bounds
            val isFullyContained = recyclerViewBounds.contains(childViewBounds)

            // Check if child view's visible dimensions match its measured dimensions
            val hasValidDimensions = childView.measuredHeight == childViewBounds.height() && childView.measuredWidth == childViewBounds.width()

            // Both checks must hold: a child 200 px tall whose visible rect is only 120 px tall,
            // because the list clips it, fails the second check.
            return isFullyContained && hasValidDimensions
        }

        fun hasChildAtPosition(
            recyclerViewLocal: RecyclerView,
            index: Int,
            holder: RecyclerScrollRunnable,
        ): Boolean {
            val layoutManager =
                checkNotNull(recyclerViewLocal.layoutManager) { "RecyclerView should have a LayoutManager" }
            // Only checks that the layout manager has a view for the position, not how much of
            // that view shows.
            return layoutManager.findViewByPosition(index) != null
        }
    }
}
