/*
 * Holds a pixel array with its size, position and scale.
 */
package com.solraren.android.sdk

internal class PixelBitmap(
    val height: Int,
    val width: Int,
    val pixels: IntArray,
    val x: Int,
    val y: Int,
    val scale: Float
) {

  internal class Builder {
  }
}
