/*
 * Removes the given scroll-change listener from the view tree observer of the view it is called
 * with.
 */
package com.solraren.android.sdk

import android.view.View

internal class ScrollListenerRemover(
    private val listener: ScrollTargetListener,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        view.viewTreeObserver.removeOnScrollChangedListener(listener)
    }
}
