package com.solraren.android.sdk

import android.os.SystemClock

/** Monotonic time in milliseconds, for the frames of the replay. */
internal class FrameClock {
    fun now(): Long = SystemClock.uptimeMillis()
}
