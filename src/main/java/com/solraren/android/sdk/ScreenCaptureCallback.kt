package com.solraren.android.sdk

import android.graphics.Bitmap
import com.solraren.android.common.sessionreplay.ViewLight
import java.util.LinkedList

/**
 * Masking step of a screen capture.
 */
interface ScreenCaptureCallback {
    /** The bitmap to record for one view, given the view's own bitmap. */
    fun getMaskedBitmap(viewBitmap: Bitmap, viewLight: ViewLight, recyclableBitmapScale: BitmapPool): Bitmap

    /** Called with the whole capture and its views, leaves first. */
    fun onScreenCaptured(
        screenCaptureResult: ScreenCapturer.ScreenCaptureResult,
        viewsFromLeafToRoot: LinkedList<ViewLight>,
    )
}
