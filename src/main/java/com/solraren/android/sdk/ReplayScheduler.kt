package com.solraren.android.sdk

/** Frames per second the replay captures at most. */
internal class ReplayScheduler {
    val framesPerSecond: Int = 5
}
