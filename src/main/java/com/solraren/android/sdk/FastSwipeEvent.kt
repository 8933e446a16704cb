/*
 * A fast swipe gesture event with builder type 10, whose log line names the direction and the
 * target part of its path.
 */
package com.solraren.android.sdk

class FastSwipeEvent internal constructor(builder: FastSwipeEventBuilder) : GestureEvent(builder) {

    val path: String = builder.path
    val direction: Int = builder.direction
    val velocity: Int = builder.velocity
    val distance: Int = builder.distance

    override fun logEvent() {
        LOGGER.i(
            "Swipe %s Fast - Target: {Last view info: %s}",
            when (direction) {
                1 -> "Up"
                2 -> "Down"
                4 -> "Right"
                3 -> "Left"
                else -> "Complex"
            },
            path.substring(path.indexOf(">") + 1)
        )
    }

    internal class FastSwipeEventBuilder : EventBuilder<FastSwipeEvent>(10) {

        var path: String = ""
        var direction: Int = 0
        var velocity: Int = 0
        var distance: Int = 0

        override fun build(): FastSwipeEvent {
            return FastSwipeEvent(this)
        }
    }

}
