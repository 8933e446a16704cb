package com.solraren.android.sdk

/**
 * The context the SDK's trackers and strategies are created with (their clock / time source).
 * The trackers read the time themselves; none asks this object for anything yet.
 */
class LifecycleContext
