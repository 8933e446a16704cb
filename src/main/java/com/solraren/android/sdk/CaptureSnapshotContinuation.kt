/*
 * Takes a snapshot result from the view model, hands it to the caller's block, then attaches the
 * lifecycle observer and routes the result to a follow-up request.
 */
package com.solraren.android.sdk

import androidx.recyclerview.widget.RecyclerView

internal class CaptureSnapshotContinuation(
    private val viewModel: OverlayViewModel,
    private val captureBlock: suspend (snapshotResult: SnapshotResult) -> Unit
) {
    suspend operator fun invoke() {
        val captureRequest = viewModel.captureSnapshot()
        captureBlock(captureRequest)
        viewModel.attachLifecycleObserver()
        // Skipped and unmatched results fall back to a regular snapshot request. An empty result
        // logs an error and publishes a hidden overlay state tagged with the glass pane tag, or
        // with an empty string when that tag is null.
        when (captureRequest) {
            is SnapshotResult.SnapshotSkipped -> viewModel.dispatchRegularSnapshotRequest()

            is ScrollConfig.CaptureRequest -> {
                // A RecyclerView goes through regular capture; every other view uses scroll
                // capture.
                when (captureRequest.view) {
                    is RecyclerView -> viewModel.launchRegularCapture(captureRequest)
                    else -> viewModel.launchScrollCapture(captureRequest)
                }
            }

            is SnapshotResult.SnapshotEmpty -> {
                viewModel.logger.e("Unknown snapshot configuration: ${captureRequest.configuration}")
                viewModel.statusRepository.accept(
                    OverlayState.Changed(OverlayState.Visibility.Kind.HIDDEN, viewModel.getGlassPaneTag().orEmpty())
                )
            }

            else -> viewModel.dispatchRegularSnapshotRequest()
        }
    }
}
