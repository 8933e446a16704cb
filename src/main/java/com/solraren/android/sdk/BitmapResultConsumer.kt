/*
 * Handles a finished bitmap-provider result by capturing the root group's view graph under the
 * current activity name, then recycling the root's bitmap.
 */
package com.solraren.android.sdk

import android.view.View

class BitmapResultConsumer(val graphGroup: ViewGraphCapture, val externalViewsProcessor: ScrollSnapshot.ScrollViewSnapshot) :
    (Snapshotter.ViewBitmapProviderResult) -> Unit {

    override fun invoke(result: Snapshotter.ViewBitmapProviderResult) {
        val root = graphGroup.findRootGroup()
        if (root != null) {
            try {
                val activityName = (graphGroup.activityListener as ActivityListener).activityName!!
                graphGroup.capture(root, activityName, externalViewsProcessor, result)
            } finally {
                // Runs even if capture throws or the activity name is null, so the root bitmap is
                // still recycled.
                result.bitmapFor(root as View).recycle()
            }
        }
    }
}
