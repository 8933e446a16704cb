package com.solraren.android.sdk

/** Wall-clock time in milliseconds. */
internal class Clock {
    fun now(): Long = System.currentTimeMillis()
}
