package com.solraren.android.sdk

import androidx.collection.d_2

/**
 * Unless passed in, each instance gets its own new pair of hash holders.
 */
class FrameHashHolder(
    val previousFrameBitmapHashes: d_2<String> = d_2(),
    val nextFrameBitmapHashes: d_2<String> = d_2(),
)
