/*
 * A long-press gesture event with builder type 8 that logs the part of its path after the first
 * ">".
 */
package com.solraren.android.sdk

class LongPressEvent internal constructor(builder: LongPressEventBuilder) :
    GestureEvent(builder) {

    val path: String = builder.path

    override fun logEvent() {
        LOGGER.i(
            "Long press - Target: {Last view info: %s}",
            path.substring(
                path.indexOf(
                    ">",
                ) + 1,
            ),
        )
    }

    internal class LongPressEventBuilder internal constructor() :
        EventBuilder<LongPressEvent>(8) {

        var path: String = ""

        override fun build(): LongPressEvent {
            return LongPressEvent(this)
        }
    }
}
