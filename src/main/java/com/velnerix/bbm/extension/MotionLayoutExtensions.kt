/*
 * Registers a MotionLayout transition listener that reacts only to completion, running block after
 * every completed transition whatever its end state; the change, start and trigger hooks stay
 * empty.
 */
package com.velnerix.bbm.extension

import androidx.constraintlayout.motion.widget.MotionLayout

fun MotionLayout.setOnTransitionCompletedListener(block: () -> Unit) {
    // setTransitionListener holds a single listener, so this replaces any listener set before.
    setTransitionListener(object : MotionLayout.TransitionListener {
        override fun onTransitionChange(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
            progress: Float
        ) { /* nothing */
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            block()
        }

        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) { /* nothing */
        }

        override fun onTransitionTrigger(
            motionLayout: MotionLayout?,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) { /* nothing */
        }

    })
}
