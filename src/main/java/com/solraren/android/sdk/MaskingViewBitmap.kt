package com.solraren.android.sdk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

/**
 * A bitmap with the canvas that draws into it, as masking uses it: the capture of a screen (masks
 * are drawn onto it region by region) or the low quality copy of that capture the masks are cut
 * from.
 */
class MaskingViewBitmap(bitmap: Bitmap) {

    var bitmap: Bitmap = bitmap
        private set

    val canvas = Canvas(bitmap)

    /** Smooths the capture when it is shrunk into the low quality copy. */
    val paint = Paint().apply { isFilterBitmap = true }

    /** Draws regions unfiltered, so an enlarged low quality region shows as coarse blocks. */
    val bitmapPaint = Paint().apply { isFilterBitmap = false }

    /** Scratch rects of the region being drawn. */
    val sourceRect = Rect()
    val destinationRect = Rect()

    /** Replaces the content with [source] shrunk (or grown) to [width] x [height]. */
    fun drawScaled(source: Bitmap, width: Int, height: Int, paint: Paint) {
        if (bitmap.width != width || bitmap.height != height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            canvas.setBitmap(bitmap)
        }
        destinationRect.set(0, 0, width, height)
        canvas.drawBitmap(source, null, destinationRect, paint)
    }
}
