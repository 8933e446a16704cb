package com.solraren.android.sdk

/**
 * States of the client mode overlay while a snapshot is taken and sent, as the overlay and its
 * status dialog show them.
 */
internal sealed class OverlayState {

    /** The screenshot is taken; the view tree is being walked. */
    object Step3 : OverlayState()

    /** The screen graph is complete and handed on. */
    object Step4 : OverlayState()

    /** The snapshot of [screenId] stopped for [reason]. */
    class Stop(val reason: StopReason, val screenId: String) : OverlayState()

    enum class StopReason { SnapshotError }

    /** The overlay tagged [tag] changed visibility. */
    class Changed(val kind: Visibility.Kind, val tag: String) : OverlayState()

    class Visibility {
        enum class Kind { VISIBLE, HIDDEN }
    }

    /** The snapshot of [screenName] was saved. */
    class SnapshotSuccessState(val screenName: String) : OverlayState()
}
