/*
 * Waits until a view reaches a target scroll position, then unregisters itself and calls
 * targetListener. It checks once on creation and again on every scroll change, and holds the view
 * only through a weak reference.
 */
package com.solraren.android.sdk

import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

internal class ScrollTargetListener(
    view: View,
    val targetScrollX: Int,
    val targetScrollY: Int,
    val targetListener: () -> Unit,
) : ViewTreeObserver.OnScrollChangedListener {

    val viewRef = WeakReference(view)

    init {
        view.viewTreeObserver?.apply {
            addOnScrollChangedListener(this@ScrollTargetListener)
        }
        // Checks right away, so a view already at the target fires during construction without any
        // scroll event.
        checkScrollPosition(view)
    }

    fun checkScrollPosition(view: View) {
        val currentScrollX = view.scrollX
        val currentScrollY = view.scrollY
        // Both axes must match exactly; for example, target (0, 200) does not fire at (0, 199).
        if (targetScrollX == currentScrollX && targetScrollY == currentScrollY) {
            // the target is reached, stop listening before notifying
            viewRef.get()?.run {
                viewTreeObserver.removeOnScrollChangedListener(this@ScrollTargetListener)
            }
            targetListener.invoke()
        }
    }

    override fun onScrollChanged() {
        viewRef.get()?.run {
            checkScrollPosition(this)
        }
    }
}
