package com.solraren.android.sdk

import android.graphics.Bitmap
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.sessionreplay.ViewLight
import java.util.LinkedList
import kotlin.math.roundToInt

/**
 * Implementation of [ScreenCaptureCallback] to display masked areas on a screen capture.
 *
 * Masked areas are displayed using the [MaskingViewBitmap] Bitmap.
 *
 * @see MaskingViewBitmap
 */
class MaskingBitmapRenderer(
    private val maskingViewBitmap: MaskingViewBitmap,
    private val maskingParameter: MaskingRules,
) : ScreenCaptureCallback {
    /**
     * Returns the given bitmap unchanged.
     */
    override fun getMaskedBitmap(
        viewBitmap: Bitmap,
        viewLight: ViewLight,
        recyclableBitmapScale: BitmapPool,
    ): Bitmap = viewBitmap

    /**
     * Renders a stubbing bitmap on masked areas on a screen capture regarding the given list of views.
     * @param screenCaptureResult the capture to render the stubbing bitmap on.
     * It also includes the scale factor to apply.
     * @param viewsFromLeafToRoot a list of [ViewLight] for which masking pixels should be applied.
     */
    override fun onScreenCaptured(
        screenCaptureResult: ScreenCapturer.ScreenCaptureResult,
        viewsFromLeafToRoot: LinkedList<ViewLight>,
    ) {
        // Untouched copy of the capture, used to redraw the views that are not masked
        val unmaskedViewBitmap = screenCaptureResult.viewBitmap.bitmap.copy(Bitmap.Config.ARGB_8888, true)

        // The downscaled masking bitmap is drawn once, and only if at least one view is masked.
        var isFirstMaskedView = true

        for (viewLight in viewsFromLeafToRoot) {
            if (!viewLight.isMasked) {
                continue
            }
            if (isFirstMaskedView) {
                // Render the low quality masking bitmap once, on the first masked view
                val bitmapToMask = screenCaptureResult.viewBitmap.bitmap
                // Divided by 12 and floored at 1, e.g. a 1080x2400 capture gives 90x200, and a
                // 5-pixel side still gives 1.
                val width = (bitmapToMask.width / LP_SCALE_DIV).coerceAtLeast(1)
                val height = (bitmapToMask.height / LP_SCALE_DIV).coerceAtLeast(1)
                maskingViewBitmap.drawScaled(
                    bitmapToMask,
                    width,
                    height,
                    maskingViewBitmap.paint,
                )
                isFirstMaskedView = false
            }
            // The source region is divided by LP_SCALE_DIV to match the downscaled bitmap, e.g. x
            // 240 reads from x 20.
            drawScaledRegion(viewLight, screenCaptureResult.viewBitmap, maskingViewBitmap.bitmap, screenCaptureResult.scale, LP_SCALE_DIV)
        }

        // With default masking on, unmasked views are redrawn from the untouched copy after the
        // masks, restoring content inside masked parents.
        if (maskingParameter.preferencesStore.getBoolean(PreferencesKey.SESSION_REPLAY_DEFAULT_MASKING, true)) {
            for (viewLight in viewsFromLeafToRoot) {
                if (viewLight.isMasked) {
                    continue
                }
                // Scale 1 because the copy has the capture's full size, so source and destination
                // rects coincide.
                drawScaledRegion(viewLight, screenCaptureResult.viewBitmap, unmaskedViewBitmap, screenCaptureResult.scale, 1)
            }
        }
    }

    companion object {
        // Downscale divisor of the low quality masking bitmap
        private const val LP_SCALE_DIV = 12

        // Draws the region of bitmapClone matching the view bounds onto the capture,
        // the source region being divided by scale
        private fun drawScaledRegion(
            viewLight: ViewLight,
            maskingBitmap: MaskingViewBitmap,
            bitmapClone: Bitmap,
            screenResourceSize: Float,
            scale: Int,
        ) {
            // View bounds are divided by the capture scale, e.g. posX 300 at scale 2.0 gives 150;
            // null bounds count as 0.
            val posX = ((viewLight.posX ?: 0) / screenResourceSize).roundToInt()
            val posY = ((viewLight.posY ?: 0) / screenResourceSize).roundToInt()
            val width = ((viewLight.width ?: 0) / screenResourceSize).roundToInt()
            val height = ((viewLight.height ?: 0) / screenResourceSize).roundToInt()

            maskingBitmap.sourceRect.set(
                posX / scale,
                posY / scale,
                (posX + width) / scale,
                (posY + height) / scale,
            )
            maskingBitmap.destinationRect.set(posX, posY, posX + width, posY + height)

            maskingBitmap.canvas.drawBitmap(bitmapClone, maskingBitmap.sourceRect, maskingBitmap.destinationRect, maskingBitmap.bitmapPaint)
        }
    }
}
