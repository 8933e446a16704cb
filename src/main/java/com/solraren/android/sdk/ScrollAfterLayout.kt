package com.solraren.android.sdk

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls a [RecyclerView] to [position] and refreshes the visible children of [target],
 * or only finishes the scroll when the child at [position] is present but not fully visible.
 */
internal class ScrollAfterLayout (val position: Int, val target: VisibleChildTracker, val deferred: Boolean) :
  Function1<RecyclerView, Unit> {

  override fun invoke(view: RecyclerView) {
    applyTo(view)
  }

  /**
   * Unless deferred, a child at position that is attached but not fully visible only finishes the
   * scroll. Otherwise the view scrolls to position. Both run via post, after the current frame's
   * work.
   */
  fun applyTo(view: RecyclerView) {
    if (!deferred) {
      val hasChild = VisibleChildTracker.hasChildAtPosition(view, position, target)
      val fullyVisible = VisibleChildTracker.isChildFullyVisible(view, position, target)
      if (hasChild && !fullyVisible) {
        view.post {
          finishScroll(target, view)
        }
        return
      }
    }
    view.post { scrollToPosition(view, position, target) }
  }

  companion object {

    fun finishScroll(target: VisibleChildTracker, view: RecyclerView) {
      target.recyclerViewConsumer.applyTo(view)
      target.recyclerViewConsumer.applyTo(null)
      target.refreshVisibleChildren(RecyclerScrollHandler(target))
    }

    fun scrollToPosition(view: RecyclerView, position: Int, target: VisibleChildTracker) {
      view.u1(position)
      target.refreshVisibleChildren(RecyclerScrollHandler(target))
    }
  }
}
