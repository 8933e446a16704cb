package com.solraren.android.sdk

/**
 * Holds the event builders GestureEventsDispatcher has started and not yet sent.
 */
internal class EventsBuildersReservoir<T>
