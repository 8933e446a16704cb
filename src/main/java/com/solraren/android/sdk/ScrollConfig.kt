package com.solraren.android.sdk

import android.view.View

/**
 * Configuration of a scroll capture: the scrollable container whose content is captured page by
 * page.
 */
internal abstract class ScrollConfig : SnapshotResult() {

    /** The scrollable container the snapshots are taken in. */
    abstract fun container(): View

    /** A request to capture the content of [view]. */
    class CaptureRequest(val view: View) : ScrollConfig() {
        override fun container(): View = view

        override fun toString(): String = "CaptureRequest(view=${view.javaClass.simpleName})"
    }
}
