package com.velnerix.bbm.app.utils

import android.content.Context

/**
 * [imageUrl] with its size placeholders filled for an image of [width] x [height] pixels
 * ([IntentUtils.replaceSizePlaceholders]).
 */
fun Context.replaceSizePlaceholders(width: Int, height: Int, imageUrl: String?): String =
    IntentUtils.replaceSizePlaceholders(this, width, height, imageUrl)
