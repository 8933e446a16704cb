/*
 * Coordinates snapshot capture for an overlay attached to a glass pane root view. The root view is
 * reached through a reference that can come back empty, so each entry point resolves it first.
 * When it is gone, they add nothing or return an empty result. Overlay state is exposed for
 * observation through statusRepository. A lifecycle observer built with this instance is attached
 * to the root view's lifecycle owner.
 */
package com.solraren.android.sdk

import androidx.lifecycle.findViewTreeLifecycleOwner
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.internal.features.clientmode.ui.overlay.CurrentSnapshotActivityLifecycleObserver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class OverlayViewModel(
    private val regularSnapshotCaptureUseCase: RegularSnapshotCaptureUseCase,
    val scrollViewCaptureUseCase: ScrollSnapshotCapturer,
    private val recyclerViewCaptureUseCase: VisibleViewCollector,
    private val glassPane: GlassPane,
    private val snapshotConfigCreator: SnapshotConfigCreator,
    private val navigator: Navigator,
    statusRepository: StatusRepository.Store,
) {
    /**
     * The store is typed here as an ObservableValue, so code using this property gets only that
     * interface.
     */
    val statusRepository: ObservableValue<OverlayState> = statusRepository

    val logger: Logger = Logger("OverlayViewModel")

    /**
     * SupervisorJob keeps one failing coroutine from cancelling others started with this context;
     * every scope created from it shares that job and runs on the main thread.
     */
    private val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    private val lifecycleObserver = CurrentSnapshotActivityLifecycleObserver(this)

    fun attachLifecycleObserver() {
        // If the root view is gone or has no view tree lifecycle owner, the observer is not added
        // and nothing reports it.
        glassPane.rootViewRef.get()?.let {
            it.findViewTreeLifecycleOwner()
        }?.lifecycle?.addObserver(lifecycleObserver)
    }

    fun captureSnapshot(): SnapshotResult {
        // Outcomes in order: no root view gives SnapshotEmpty, and a disabled long_snapshot flag
        // gives Failure without capturing. Otherwise a long capture (true) runs first, and a
        // Failure or SnapshotEmpty from it causes a second call with false.
        return glassPane.rootViewRef.get()?.let { rootView ->
            if (!FeatureFlagChecker.isEnabled(FeatureFlagRegistry.current, "long_snapshot")) {
                SnapshotResult.Failure
            } else {
                // Fall back to a regular snapshot when the long snapshot yields nothing usable
                val snapshot = SnapshotConfigCreator.takeSnapshot(rootView, true)
                if (snapshot is SnapshotResult.Failure || snapshot is SnapshotResult.SnapshotEmpty) {
                    SnapshotConfigCreator.takeSnapshot(rootView, false)
                } else {
                    snapshot
                }
            }
        } ?: SnapshotResult.SnapshotEmpty()
    }

    fun dispatchRegularSnapshotRequest() {
        // Requests a regular capture by setting the use case's scroll snapshot state to
        // NoScrollSnapshot.
        regularSnapshotCaptureUseCase.scrollSnapshot.update(ScrollSnapshot.NoScrollSnapshot)
    }

    fun launchRegularCapture(captureRequest: ScrollConfig.CaptureRequest) {
        CoroutineScope(coroutineContext).launch {

        }
    }

    fun launchScrollCapture(captureRequest: ScrollConfig.CaptureRequest) {
        CoroutineScope(coroutineContext).launch {

        }
    }

    fun getGlassPaneTag(): String? {
        return glassPane.tag
    }

}
