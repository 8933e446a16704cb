package com.solraren.android.sdk

/**
 * Holder of a reusable value handed to a [BitmapPool]; the pool reads nothing from it yet.
 */
internal class ReservedHolder<T>
