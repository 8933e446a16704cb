package com.solraren.android.sdk

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Read side of the scroll capture's run state: [ScrollCaptureState.active] is true while a capture
 * runs (not paused), so work found during a sweep is done at once rather than deferred.
 */
internal class PauseStateGetter(val state: ScrollCaptureState)

/** Write side of the same state. */
internal class PauseStateSetter(val state: ScrollCaptureState) {
    fun setActive(active: Boolean) {
        state.active.set(active)
    }
}

internal class ScrollCaptureState {
    val active = AtomicBoolean(false)
}
