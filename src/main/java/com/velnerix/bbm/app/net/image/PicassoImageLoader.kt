package com.velnerix.bbm.app.net.image

import android.content.Context
import android.widget.ImageView
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * [ImageLoader] on Picasso. Picasso is built here from the application context rather than taken
 * from Picasso.get(), which needs Picasso's own content provider in the merged manifest.
 */
class PicassoImageLoader(private val picasso: Picasso) : ImageLoader {

    @Inject
    constructor(context: Context) : this(Picasso.Builder(context.applicationContext).build())

    override fun load(url: String?, placeholderDrawableResId: Int, failImageDrawableResId: Int, imageView: ImageView) {
        if (url.isNullOrBlank()) {
            // Picasso rejects an empty path, so the fail drawable is shown directly.
            picasso.cancelRequest(imageView)
            imageView.setImageResource(failImageDrawableResId)
            return
        }
        picasso.load(url)
            .placeholder(placeholderDrawableResId)
            .error(failImageDrawableResId)
            .into(imageView)
    }
}
