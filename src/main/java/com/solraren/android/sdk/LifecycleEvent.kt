package com.solraren.android.sdk

/**
 * What an activity monitoring strategy is handed with an activity event: the sink the event is
 * reported to (ActivityRegistry casts it to ActivityEventSink).
 */
interface LifecycleEvent
