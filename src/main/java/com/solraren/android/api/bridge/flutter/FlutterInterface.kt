package com.solraren.android.api.bridge.flutter

import com.solraren.android.common.sessionreplay.ViewLight

/**
 * Meeting point of the replay capture and a Flutter engine embedded in the app: the capture hands
 * over the node of the Flutter surface, whose content the Flutter side describes.
 */
object FlutterInterface {

    /** Node of the last captured Flutter surface; null until one was captured. */
    @Volatile
    var flutterRootViewLight: ViewLight? = null
        private set

    @JvmStatic
    fun setFlutterRootViewLight(viewLight: ViewLight) {
        flutterRootViewLight = viewLight
    }
}
