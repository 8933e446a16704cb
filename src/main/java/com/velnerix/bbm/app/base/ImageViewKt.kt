/*
 * ImageView helpers that load a URL through ImageLoader with placeholder and error drawables, and
 * that set drawables from resource ids.
 */
package com.velnerix.bbm.app.base

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.velnerix.bbm.app.utils.IntentUtils
import com.velnerix.bbm.app.net.image.ImageLoader
import app.bbm.DrawableRes

fun ImageView.loadImage(url: String?, imageLoader: ImageLoader) =
    loadImageSized(url, imageLoader)

/**
 * Width and height default to the view's current size, which is 0 before layout; IntentUtils puts
 * them into the URL's size placeholders.
 */
fun ImageView.loadImageSized(
    url: String?,
    imageLoader: ImageLoader,
    width: Int = this.width,
    height: Int = this.height
) {
    imageLoader.load(
        IntentUtils.replaceSizePlaceholders(context, width, height, url),
        DrawableRes.image_placeholder,
        DrawableRes.image_error,
        this
    )
}

fun ImageView.setBackgroundRes(drawableRes: Int) {
    background = ContextCompat.getDrawable(context, drawableRes)
}

fun ImageView.setImageRes(drawableRes: Int) {
    setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
}
