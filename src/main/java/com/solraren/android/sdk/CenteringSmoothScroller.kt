/*
 * Smooth-scrolls a RecyclerView so the target view ends at the offsets the host's snap calculation
 * returns, not at the default alignment.
 */
package com.solraren.android.sdk

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max

internal class CenteringSmoothScroller(context: Context, val host: ScrollTargetHost) :
    LinearSmoothScroller(context) {

    public override fun onTargetFound(
        targetView: View,
        state: RecyclerView.State,
        action: RecyclerView.SmoothScroller.Action,
    ) {
        // If the host has no RecyclerView, layout manager or snap offsets, the action is left as
        // it was.
        host.recyclerView?.layoutManager?.let { layoutManager ->
            host.calculateDistanceToFinalSnap(layoutManager, targetView)?.let { offsets ->
                val dx = offsets[0]
                val dy = offsets[1]
                // The larger axis sets the duration, so dx=-300 and dy=40 time a 300-pixel scroll.
                val mainAxisDistance = max(abs(dx), abs(dy))
                val calculatedTime = calculateTimeForDeceleration(mainAxisDistance)
                // A zero duration means no distance to travel, so no update is issued.
                if (calculatedTime > 0) {
                    action.update(dx, dy, calculatedTime, mDecelerateInterpolator)
                }
            }
        }
    }

    // Milliseconds needed to scroll one pixel, scaled by the screen density
    public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        100f / displayMetrics.densityDpi
}
