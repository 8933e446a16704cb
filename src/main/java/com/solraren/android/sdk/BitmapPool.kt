package com.solraren.android.sdk

import android.graphics.Bitmap
import android.graphics.Paint

internal class BitmapPool(
    private val reusableBitmapProvider: ReservedHolder<Bitmap> = ReservedHolder(),
) {

    var count = 0
    private val bitmapList = ArrayList<Bitmap>()
    /**
     * Filtering smooths bitmaps that are scaled when drawn with this paint.
     */
    private val paint = Paint().apply { isFilterBitmap = true }
}
