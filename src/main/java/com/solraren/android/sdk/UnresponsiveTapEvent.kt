/*
 * A gesture event holding the tapped view path and an unresponsive flag, copied from its builder.
 * The builder's build() creates the event, and logEvent prints both values.
 */
package com.solraren.android.sdk

internal class UnresponsiveTapEvent(builder: UnresponsiveTapEventBuilder) :
    GestureEvent(builder) {
    /**
     * Path of the tapped view.
     */
    val path: String = builder.path
    val unresponsive: Boolean = builder.unresponsive

    internal class UnresponsiveTapEventBuilder : EventBuilder<GestureEvent>(6) {
        var path: String = ""
        var unresponsive: Boolean = false

        override fun build(): GestureEvent {
            return UnresponsiveTapEvent(this)
        }
    }

    override fun logEvent() {
        // Logs only the text after the first '>' in path, so "a>b>c" logs "b>c". With no '>',
        // indexOf gives -1 and the whole path is logged.
        LOGGER.i(
            "Tap - Target: {Last view info: %s} - Unresponsive: %s",
            path.substring(path.indexOf(">") + 1),
            unresponsive,
        )
    }
}
