package com.solraren.android.sdk

/** Moves between the client mode's screens. */
internal class Navigator
