package com.solraren.android.sdk

/**
 * Scroll state of a tracked RecyclerView; its tracker reads nothing from it yet.
 */
internal class ScrollState
