package com.solraren.android.sdk

/**
 * End of a screen view (type 24): sent, when the "endofscreenview_event" feature flag is on, just
 * before the next screen's view; screenNumber is the number of the screen that ended.
 */
class Type24Event internal constructor(builder: Builder) : GestureEvent(builder) {
    val screenNumber: Int = builder.screenNumber

    override fun logEvent() {
        LOGGER.i("End of screen view - screen %d", screenNumber)
    }

    class Builder internal constructor() : EventBuilder<Type24Event>(24) {
        var screenNumber: Int = 0

        override fun build(): Type24Event = Type24Event(this)
    }
}
