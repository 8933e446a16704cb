package com.solraren.android.sdk

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls a [RecyclerView] to [position] and refreshes the visible children of [target],
 * or only finishes the scroll when the child at [position] is present but not fully visible.
 */
internal class ScrollAfterLayout (val position: Int, val target: RecyclerScrollRunnable, val deferred: Boolean) :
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
      val hasChild = RecyclerScrollRunnable.hasChildAtPosition(view, position, target)
      val fullyVisible = RecyclerScrollRunnable.isChildFullyVisible(view, position, target)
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

    fun finishScroll(target: RecyclerScrollRunnable, view: RecyclerView) {
      target.recyclerViewConsumer.applyTo(view)
      target.recyclerViewConsumer.applyTo(null)
      target.withRecyclerView(RecyclerScrollHandler(target))
    }

    fun scrollToPosition(view: RecyclerView, position: Int, target: RecyclerScrollRunnable) {
      view.scrollToPosition(position)
      target.withRecyclerView(RecyclerScrollHandler(target))
    }
  }
}
