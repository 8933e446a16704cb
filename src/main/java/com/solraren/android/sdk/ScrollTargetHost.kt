package com.solraren.android.sdk

import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * A [SnapHelper] that keeps the RecyclerView it is applied to and a fling scroller for it, and
 * smooth-scrolls with a [CenteringSmoothScroller].
 */
abstract class ScrollTargetHost : SnapHelper() {

    var recyclerView: RecyclerView? = null
        private set

    var scroller: Scroller? = null
        private set

    /** Attaches to [view] (snapping its current target at once), or detaches with null. */
    fun applyTo(view: RecyclerView?) {
        recyclerView = view
        scroller = view?.let { Scroller(it.context, DecelerateInterpolator()) }
        attachToRecyclerView(view)
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) return null
        val view = recyclerView ?: return null
        return CenteringSmoothScroller(view.context, this)
    }
}
