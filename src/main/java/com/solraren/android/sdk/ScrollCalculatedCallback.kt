package com.solraren.android.sdk

/**
 * Told once a view dispatched a scroll to has reached the target position.
 */
fun interface ScrollCalculatedCallback : () -> Unit
