package com.solraren.android.sdk

import com.solraren.android.api.model.CustomVar

/**
 * A screen view (type 4): the screen's resolved path (url), the name the app gave it ("" when
 * none), how long the screen took to be reported (ms), the number of screens viewed before it in
 * the session and its custom variables.
 */
class ScreenViewEvent internal constructor(builder: Builder) : GestureEvent(builder) {
    val url: String? = builder.url
    val screenName: String? = builder.screenName
    val duration: Int = builder.duration
    val screenNumber: Int = builder.screenNumber
    val customVars: Array<out CustomVar> = builder.customVars

    override fun logEvent() {
        LOGGER.i("Screen view - %s (%d ms)", url, duration)
    }

    class Builder internal constructor() : EventBuilder<ScreenViewEvent>(4) {
        var url: String? = null
        var screenName: String? = null
        var duration: Int = 0
        var screenNumber: Int = 0
        var customVars: Array<out CustomVar> = emptyArray()

        override fun build(): ScreenViewEvent = ScreenViewEvent(this)
    }
}
