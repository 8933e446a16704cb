package com.solraren.android.sdk

/** Takes the page-by-page snapshots of a scrollable view (the overlay's scroll capture). */
internal class ScrollSnapshotCapturer
