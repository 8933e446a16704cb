/*
 * Chooses the bitmap to draw for a captured view. Unmasked views keep their own bitmap, while
 * masked views get a bitmap from the shared pool instead. Screen-captured callbacks do nothing.
 */
package com.solraren.android.sdk

import android.graphics.Bitmap
import com.solraren.android.common.sessionreplay.ViewLight
import java.util.LinkedList
import kotlin.math.min

class MaskedBitmapProvider : ScreenCaptureCallback {
    override fun getMaskedBitmap(
        viewBitmap: Bitmap,
        viewLight: ViewLight,
        recyclableBitmapScale: BitmapPool,
    ): Bitmap {
        return viewBitmap.apply {
            val viewMask = viewLight.isMasked
            if (viewMask) {
                // Masked views with text use pool index 2 and others use index 4, capped at count
                // - 1; with count 3, both choose index 2.
                val imageDef = viewLight.text?.let { 2 } ?: 4
                return recyclableBitmapScale.bitmapList[
                    min(
                        imageDef,
                        recyclableBitmapScale.count - 1,
                    )
                ].bitmap
            }
        }
    }

    override fun onScreenCaptured(
        screenCaptureResult: ScreenCapturer.ScreenCaptureResult,
        viewsFromLeafToRoot: LinkedList<ViewLight>,
    ) {
        // No-op
    }
}
