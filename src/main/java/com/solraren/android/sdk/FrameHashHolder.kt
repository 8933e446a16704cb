/*
 * Holds two sets of bitmap hash strings, one for the previous frame and one for the next.
 */
package com.solraren.android.sdk

import androidx.collection.ArraySet

class FrameHashHolder(
    val previousFrameBitmapHashes: ArraySet<String> = ArraySet(),
    val nextFrameBitmapHashes: ArraySet<String> = ArraySet(),
)
