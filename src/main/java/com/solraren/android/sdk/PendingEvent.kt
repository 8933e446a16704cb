package com.solraren.android.sdk

/** A replay event a web page sent, held until the next frame takes it (ReplayEventBuffer). */
internal abstract class PendingEvent : ProtoEvent()
