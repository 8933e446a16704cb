package com.solraren.android.sdk

import android.app.Application
import android.util.DisplayMetrics

/** The device's screen, as the session replay describes it. */
internal class DeviceInfo(private val application: Application, private val metrics: DisplayMetrics) {

    /** Reads the current display size and density into the metrics. */
    private fun refresh(): DisplayMetrics {
        metrics.setTo(application.resources.displayMetrics)
        return metrics
    }

    val screenWidth: Int get() = refresh().widthPixels
    val screenHeight: Int get() = refresh().heightPixels
    val density: Float get() = refresh().density
}
