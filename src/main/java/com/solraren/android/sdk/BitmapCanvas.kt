package com.solraren.android.sdk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import androidx.annotation.Px

/**
 * Wrapper class to decouple usage of [Canvas] and [Bitmap] drawing methods from potential
 * [Canvas] preallocation/caching.
 */
internal class BitmapCanvas @JvmOverloads constructor(
    width: Int,
    height: Int,
    private val allocator: BitmapAllocator = BitmapAllocator(),
    private val canvas: Canvas = Canvas(),
) {

    private val paint = Paint().apply { isFilterBitmap = true }
    private val unusedRect = Rect()
    private val destRect = Rect()
    private var bitmap: Bitmap =
        allocator.create(width, height, Bitmap.Config.ARGB_8888)

    init {
        // The canvas draws into whatever bitmap it was last given, so it must be rebound each time
        // the bitmap is replaced.
        canvas.setBitmap(bitmap)
    }

    fun drawScaled(
        bitmapSource: Bitmap,
        @Px width: Int,
        @Px height: Int,
        paint: Paint,
    ) {
        ensureSize(width, height)
        destRect.set(0, 0, width, height)
        // A null source rect draws the whole source, scaled to fill destRect.
        canvas.drawBitmap(bitmapSource, null, destRect, paint)
    }

    private fun ensureSize(@Px width: Int, @Px height: Int) {
        if (width != bitmap.width || height != bitmap.height) {
            // Sizes below 1 cannot be allocated, so all such requests share one 1x1 bitmap.
            if (width >= 1 && height >= 1) {
                try {
                    // This reuses the existing allocation and throws when the new size needs more
                    // memory than it holds.
                    bitmap.reconfigure(width, height, Bitmap.Config.ARGB_8888)
                } catch (e: IllegalArgumentException) {
                    // cannot reconfigure to this size, we have to make a new bitmap
                    bitmap = allocator.create(width, height, Bitmap.Config.ARGB_8888)
                }
            } else {
                bitmap = DEFAULT_BITMAP // cannot configure, use ghost
            }
            canvas.setBitmap(bitmap)
        }
        // This runs even when the size is unchanged, so each draw starts from a transparent
        // bitmap.
        bitmap.eraseColor(Color.TRANSPARENT)
    }

    private companion object {
        /**
         * In case a size cannot be set to a bitmap and we lack recovery possibilities, we
         * have to use a tiny bitmap
         */
        private val DEFAULT_BITMAP: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }
}
