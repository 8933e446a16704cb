package io

import android.view.View

/**
 * Small view animations shared by screens.
 */
object ViewAnimations {

    /**
     * Fades the view out over durationMillis, then runs endAction.
     */
    fun animateOut(view: View, durationMillis: Long, endAction: () -> Unit) {
        view.animate().alpha(0f).setDuration(durationMillis).withEndAction { endAction() }.start()
    }
}
