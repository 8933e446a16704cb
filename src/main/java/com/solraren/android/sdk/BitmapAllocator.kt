package com.solraren.android.sdk

import android.graphics.Bitmap

/**
 * Makes the bitmaps of [BitmapCanvas]; a seam so their allocation can be swapped.
 */
internal open class BitmapAllocator {
    open fun create(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)
}
