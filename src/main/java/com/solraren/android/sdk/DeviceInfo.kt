package com.solraren.android.sdk

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.solraren.android.common.features.logging.Logger

/**
 * The device as session replay describes it: its context and the size and density of its screen,
 * read into [displayMetrics] when made.
 */
class DeviceInfo(context: Context, val displayMetrics: DisplayMetrics) {

    val context: Context = context.applicationContext ?: context

    val logger = Logger("DeviceInfo")

    init {
        @Suppress("DEPRECATION")
        val windowManager = this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        if (windowManager != null) {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        } else {
            displayMetrics.setTo(this.context.resources.displayMetrics)
        }
    }
}
