/*
 * Captures a scrollable view as a series of pages, along one axis. It first clears the capture use
 * case's cancellation flag. It then chooses horizontal or vertical from the target's type and
 * reads the view's current scroll offset on that axis. From that offset it derives a page count
 * and passes everything, with a new random id, to captureScrollPages.
 */
package com.solraren.android.sdk

import android.graphics.Point
import com.solraren.android.common.features.logging.Logger
import java.util.UUID
import kotlin.math.ceil

internal class CaptureScrollSnapshotCoroutine(
    private val viewModel: OverlayViewModel,
    private val target: ScrollTargets.CaptureRequest,
) {
    suspend fun run() =
        with(viewModel.scrollViewCaptureUseCase) {
            // Reset before anything else, so a cancel set during an earlier run does not carry
            // into this one.
            captureState.isCancelled.set(false)

            val captureView = target.scrollableTarget
            val callbackInternal = SnapshotCallback(
                this,
                target
            )

            val isHorizontalTarget = target is ScrollTargets.HorizontalScrollTarget
            val initialOffset = if (isHorizontalTarget) {
                Point(captureView.scrollX, 0)
            } else {
                Point(0, captureView.scrollY)
            }

            // A negative offset stops the capture: it only logs and returns, and no pages are
            // requested.
            if (initialOffset.x < 0 || initialOffset.y < 0) {
                Logger().d("Unable to determine target scroll coordinates")
                return@with
            }

            val currentPage = 0
            val pageDimension = when (isHorizontalTarget) {
                true -> captureView.width
                false -> captureView.height
            }
            val scrollExtent = when (isHorizontalTarget) {
                true -> initialOffset.x
                false -> initialOffset.y
            }
            // The count uses the current scroll offset plus one page. For example, a view 1000 px
            // tall scrolled to y=2500 gives ceil(3500/1000) = 4 pages.
            val totalPages = ceil((scrollExtent + pageDimension.toFloat()) / pageDimension.toFloat()).toInt()
            captureScrollPages(
                currentPage,
                totalPages,
                pageDimension,
                scrollExtent,
                UUID.randomUUID().toString(),
                captureView,
                target,
                callbackInternal
            )
        }
}
