package com.solraren.android.sdk

import android.view.ViewGroup
import com.solraren.android.api.model.CustomVar

/**
 * Turns one screen's snapshot result into a screen graph for callback. On error, callback is never
 * invoked; a stop state for screenId is emitted instead.
 */
internal class ScreenshotResultCallback(
    private val rootView: ViewGroup,
    private val processor: ScreenGraphProducer,
    private val customVars: Array<out CustomVar>,
    private val callback: ScreenGraphCallback,
    private val screenName: String,
    private val screenId: String,
) : Snapshotter.Callback {
    override fun onError(error: String) {
        processor.logger.e(error)
        // A problem occurred during bitmap rendering, emit a stop state for this screen.
        processor.statusEmitter.accept(OverlayState.Stop(OverlayState.StopReason.SnapshotError, screenId))
    }

    override fun onResult(success: Snapshotter.ViewBitmapProviderResult) {
        val screenshot = success.screenshot(rootView)

        // Step3 is emitted before traversal. Step4 is emitted here only on the direct path;
        // otherwise ExternalViewsProcessor takes over.
        processor.statusEmitter.accept(OverlayState.Step3)

        // Traverse the view tree and capture data from visible views
        val screen =
            processor.treeTraverser.buildGraph(
                rootView,
                customVars,
                processor.externalViewsProcessor,
                success,
                ScreenGraphParameters(rootView, success.captureData()),
            )
        // Assign screen name and id
        screen.screenName = screenName
        screen.screenId = screenId

        val externalViewsProcessor = processor.externalViewsProcessor
        // Without registered external views the graph is delivered right away,
        // otherwise the external views add their data first
        if (externalViewsProcessor.externalViews.isEmpty() && externalViewsProcessor.additionalViews.isEmpty()) {
            processor.statusEmitter.accept(OverlayState.Step4)
            callback.onScreenGraph(screen, screenshot, success.captureData())
        } else {
            // Set before processPending so the processor finds this request. The callback and
            // screenshot travel with it.
            externalViewsProcessor.pendingRequest =
                ExternalViewsProcessor.PendingRequest(screen, screenshot, success, callback)
            externalViewsProcessor.processPending()
        }
    }
}
