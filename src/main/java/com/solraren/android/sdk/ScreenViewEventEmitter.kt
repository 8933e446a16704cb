package com.solraren.android.sdk

/**
 * What a screen-view tracker emits through: the factory making the events' builders and the
 * session that holds the current screen view and takes the events.
 */
internal interface ScreenViewEventEmitter {
    val eventFactory: EventsBuildersFactory
    val screenViewSession: ScreenViewSession
}
