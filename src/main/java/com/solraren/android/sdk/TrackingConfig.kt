package com.solraren.android.sdk

/**
 * The settings the gesture detector is created with. Its thresholds (24 dp, 1000 dp/s, 500 ms)
 * are fixed in the detector, which reads nothing from here yet.
 */
class TrackingConfig
