/*
 * Groups a reservable Bitmap holder, a public counter, a public list of MaskingViewBitmap entries
 * and a bitmap-filtering Paint.
 */
package com.solraren.android.sdk

import android.graphics.Bitmap
import android.graphics.Paint

class BitmapPool internal constructor(
    private val reusableBitmapProvider: ReservedHolder<Bitmap> = ReservedHolder(),
) {

    var count = 0
    val bitmapList = ArrayList<MaskingViewBitmap>()
    private val paint = Paint().apply { isFilterBitmap = true }
}
