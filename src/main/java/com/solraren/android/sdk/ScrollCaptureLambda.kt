/*
 * Runs as a coroutine block that measures the view's on-screen rect and passes a scroll snapshot
 * (label, point, offsets and config) to the capturer's callback.
 */
package com.solraren.android.sdk

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that reads the view's visible rect and hands a scroll snapshot to the capturer.
 */
internal class ScrollCaptureLambda(
    private val view: View,
    private val label: String,
    private val point: Point,
    private val scrollX: Int,
    private val scrollY: Int,
    private val collector: ScrollConfig,
    private val captureSink: ScrollSnapshotCapturer
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val viewRect = Rect()
    // The boolean result is ignored, so the rect is passed on whether or not the view is visible.
    view.getGlobalVisibleRect(viewRect)

    ScrollSnapshot.ScrollViewSnapshot(
            label,
            point,
            viewRect,
            scrollX,
            scrollY,
            collector
    )
        .also { captureSink.callback.capture(it) }
  }
}
