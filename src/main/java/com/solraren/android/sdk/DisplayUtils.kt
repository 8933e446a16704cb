package com.solraren.android.sdk

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Screen measures and view-hierarchy helpers of the SDK.
 */
internal object DisplayUtils {

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Pixels to density-independent pixels, rounded down. */
    @JvmStatic
    fun toDp(px: Int, context: Context): Int = (px / context.resources.displayMetrics.density).toInt()

    /**
     * The descendant of root with the biggest area (the first found on a tie, shallower views
     * first); root itself when it has no descendants.
     */
    fun getBiggestViewInHierarchy(root: ViewGroup): View {
        var biggest: View = root
        var biggestArea = -1L
        val queue = ArrayDeque<View>()
        for (i in 0 until root.childCount) queue.add(root.getChildAt(i))
        while (queue.isNotEmpty()) {
            val view = queue.removeFirst()
            val area = view.width.toLong() * view.height
            if (area > biggestArea) {
                biggest = view
                biggestArea = area
            }
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) queue.add(view.getChildAt(i))
            }
        }
        return biggest
    }
}
