package com.solraren.android.sdk

import android.view.View
import android.view.ViewGroup

/**
 * Decides what a snapshot of a screen captures. A long snapshot captures the content of the first
 * vertically scrollable view (breadth first) page by page (ScrollConfig.CaptureRequest); without
 * one there is nothing to capture that way (SnapshotEmpty). A regular snapshot needs no scroll
 * capture (SnapshotSkipped).
 */
internal class SnapshotConfigCreator {

    companion object {
        fun takeSnapshot(rootView: View, longSnapshot: Boolean): SnapshotResult {
            if (!longSnapshot) {
                return SnapshotResult.SnapshotSkipped
            }
            val queue = ArrayDeque<View>().apply { add(rootView) }
            while (queue.isNotEmpty()) {
                val view = queue.removeFirst()
                if (view.isShown && (view.canScrollVertically(1) || view.canScrollVertically(-1))) {
                    return ScrollConfig.CaptureRequest(view)
                }
                if (view is ViewGroup) {
                    for (i in 0 until view.childCount) queue.add(view.getChildAt(i))
                }
            }
            return SnapshotResult.SnapshotEmpty("long_snapshot")
        }
    }
}
