/*
 * Loads a URL into this ImageView after IntentUtils fills its size placeholders with the given
 * width and height, passing loading and error drawables to the loader.
 */
package com.velnerix.bbm.app.base

import android.widget.ImageView
import com.velnerix.bbm.R
import com.velnerix.bbm.app.net.image.ImageLoader
import com.velnerix.bbm.app.utils.IntentUtils

fun ImageView.loadImage(url: String?, width: Int, height: Int, imageLoader: ImageLoader) {
    imageLoader.load(
            IntentUtils.replaceSizePlaceholders(context, width, height, url),
            R.drawable.ic_image_loading,
            R.drawable.ic_image_error,
            this)
}
