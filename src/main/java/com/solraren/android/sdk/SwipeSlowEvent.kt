/*
 * A slow swipe gesture event whose fields are copied from SwipeSlowBuilder once, at construction.
 */
package com.solraren.android.sdk

class SwipeSlowEvent(builder: SwipeSlowBuilder) :
    GestureEvent(builder) {
    val path: String = builder.path
    val direction: Int = builder.directionCode
    val lastViewIndex = builder.viewIndex
    val lastViewDepth = builder.viewDepth

    override fun logEvent() {
        // The logged path drops everything up to and including its first ">": "a>b>c" logs "b>c",
        // and a path without ">" is logged whole because indexOf returns -1.
        LOGGER.i(
            "Swipe %s Slow - Target: {Last view info: %s}", when (direction) {
                // Any code other than 1 to 4, including the builder default 0, logs as Complex.
                1 -> "Up"
                2 -> "Down"
                3 -> "Left"
                4 -> "Right"
                else -> "Complex"
            }, path.substring(path.indexOf(">") + 1)
        )
    }

    class SwipeSlowBuilder : GestureEvent.EventBuilder<GestureEvent>(9) {
        var directionCode: Int = 0
        var viewIndex: Int = 0
        var viewDepth: Int = 0
        var path: String = ""

        override fun build(): GestureEvent {
            return SwipeSlowEvent(this)
        }
    }
}
