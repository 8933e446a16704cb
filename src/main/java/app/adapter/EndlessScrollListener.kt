/*
 * Records on each scroll whether the list is near its end, and on a downward scroll while near it
 * posts a call to the callback's onAttached onto the RecyclerView's queue.
 */
package app.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ActivityCallbacks

class EndlessScrollListener(private val callback: ActivityCallbacks) : ItemViewHolder() {

    private var nearEnd = false

    override fun isExpandable() = nearEnd

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        // The cast throws unless the layout manager is a LinearLayoutManager; an empty list
        // reports position -1, giving 0 - (-1) = 1, so nearEnd is true.
        val lm = recyclerView.layoutManager as LinearLayoutManager

        // Near the end once fewer than five items follow the last visible one
        nearEnd = (lm.itemCount - lm.findLastVisibleItemPosition()) < 5

        // Only a positive dy fires; e.g. 40 items with position 36 last visible leaves 4, so a
        // downward scroll fires.
        if (dy > 0) {
            if (isExpandable()) {
                recyclerView.post {
                    notifyNearEnd(this)
                }
            }
        }

    }

    private companion object {
        private fun notifyNearEnd(listener: EndlessScrollListener) {
            listener.callback.onAttached()
        }
    }
}
