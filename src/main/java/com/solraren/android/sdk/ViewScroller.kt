/*
 * Scrolls the view to absolute x, y. It then builds a ScrollTargetListener with the same view,
 * coordinates and callback, without keeping the instance.
 */
package com.solraren.android.sdk

import android.view.View

class ViewScroller : ViewEventDispatcher {
    override fun dispatchViewEvent(
        view: View,
        x: Int,
        y: Int,
        targetListener: ScrollCalculatedCallback,
    ) {
        view.scrollTo(x, y)
        ScrollTargetListener(
            view,
            x,
            y,
            targetListener,
        )
    }
}
