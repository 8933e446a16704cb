package com.solraren.android.api.bridge.flutter

import com.solraren.android.common.sessionreplay.ViewLight
import com.solraren.android.sdk.FlutterEvent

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

    /** Told of each replay event the Flutter side sends; none while no replay runs. */
    @Volatile
    var onFlutterEventListener: OnFlutterEventListener? = null
        private set

    @JvmStatic
    fun setOnFlutterEventListener(listener: OnFlutterEventListener?) {
        onFlutterEventListener = listener
    }

    fun interface OnFlutterEventListener {
        fun onFlutterEvent(event: FlutterEvent)
    }
}
