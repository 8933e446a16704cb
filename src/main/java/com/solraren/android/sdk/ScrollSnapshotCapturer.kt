package com.solraren.android.sdk

import java.util.concurrent.atomic.AtomicBoolean

/** Takes the page-by-page snapshots of a scrollable view (the overlay's scroll capture). */
internal class ScrollSnapshotCapturer {

    /** Shared by the captures this capturer runs. */
    val captureState = CaptureState()

    /** Run when a paused capture resumes (ResumeSnapshotCoroutine); null when nothing waits. */
    var onResume: (() -> Unit)? = null

    /** Where the pages of a capture go (ScrollCaptureLambda), in the order they are taken. */
    val callback = Pages()

    class CaptureState {
        /** Set while the capture is paused. */
        val isPaused = AtomicBoolean(false)
    }

    class Pages {
        val snapshots = mutableListOf<ScrollSnapshot.ScrollViewSnapshot>()

        fun capture(snapshot: ScrollSnapshot.ScrollViewSnapshot) {
            snapshots.add(snapshot)
        }
    }
}
