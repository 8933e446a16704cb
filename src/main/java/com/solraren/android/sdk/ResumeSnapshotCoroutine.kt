/*
 * Clears the scroll capture's paused flag, then runs its resume callback, if one is set.
 */
package com.solraren.android.sdk

internal suspend fun OverlayViewModel.resumeSnapshot() {
    val useCase = scrollViewCaptureUseCase
    useCase.captureState.isPaused.set(false)
    useCase.onResume?.invoke()
}
