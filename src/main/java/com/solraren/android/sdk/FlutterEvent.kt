package com.solraren.android.sdk

/** The replay event type under the name most of the replay code uses. */
typealias FlutterEvent = ProtoEvent
