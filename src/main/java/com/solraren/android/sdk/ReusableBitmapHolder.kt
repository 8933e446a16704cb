/*
 * Holds one BitmapCanvas. The no-argument constructor creates one with 8 and 8.
 */
package com.solraren.android.sdk

internal class ReusableBitmapHolder(
    val reusableViewBitmap: BitmapCanvas,
) {
    constructor() : this(BitmapCanvas(8, 8))
}
