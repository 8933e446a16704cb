package com.solraren.android.sdk

/** Where the JavaScript errors of web pages wait for the session replay (EventBuffer). */
internal interface JsErrorEventStore {
    fun add(newEvent: JsErrorSrEvent)

    fun clear()
}
