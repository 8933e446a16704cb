package com.solraren.android.sdk

import android.view.ViewTreeObserver
import android.view.Window
import com.solraren.android.common.features.logging.Logger
import java.lang.ref.WeakReference

/**
 * Told before each draw of the watched window's views (see ReplayWindowWatcher); hands the draw on
 * to the replay (onDraw). Holds the window weakly.
 */
internal class DecorViewDrawListener : ViewTreeObserver.OnPreDrawListener {
    val logger = Logger("DecorViewDrawListener")
    var windowReference: WeakReference<Window> = WeakReference(null)
    var onDraw: () -> Unit = {}

    override fun onPreDraw(): Boolean {
        onDraw()
        return true
    }
}
