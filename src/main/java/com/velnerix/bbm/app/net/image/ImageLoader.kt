package com.velnerix.bbm.app.net.image

import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Loads remote images into image views.
 */
interface ImageLoader {

    /**
     * Shows [placeholderDrawableResId] in [imageView] while [url] loads, then the image, or
     * [failImageDrawableResId] when it can't be loaded. A null or blank url shows the fail drawable.
     */
    fun load(
        url: String?,
        @DrawableRes placeholderDrawableResId: Int,
        @DrawableRes failImageDrawableResId: Int,
        imageView: ImageView
    )
}
