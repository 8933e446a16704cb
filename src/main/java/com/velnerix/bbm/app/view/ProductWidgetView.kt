/*
 * Shows one product as an image plus info rows inside an inflated container. Call initialize
 * before assigning product, because it sets the pixel size used in the image URL, the loader and
 * the adapter. Assigning a non-null product then loads the resized primary image into the content
 * image view and binds parameters built from the product to the root view.
 */
package com.velnerix.bbm.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import binding.ContainerBinding
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.utils.IntentUtils.replaceSizePlaceholders
import com.velnerix.bbm.app.net.image.ImageLoader
import product.info.ProductInfoAdapter
import product.info.ProductInfoParameters
import res.DimenRes
import app.bbm.DrawableRes

class ProductWidgetView(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    @VisibleForTesting
    val binding: ContainerBinding = ContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Edge length in pixels for the square image, read from a dimension resource in initialize;
     * before that it stays 0 and is passed as both width and height.
     */
    private var imageSize = 0

    @VisibleForTesting
    var imageLoader: ImageLoader? = null
        private set

    @VisibleForTesting
    lateinit var productInfoAdapter: ProductInfoAdapter

    fun initialize(imageLoader: ImageLoader?, productInfoAdapter: ProductInfoAdapter) {
        imageSize = resources.getDimensionPixelSize(DimenRes.productImageSize)
        this.imageLoader = imageLoader
        this.productInfoAdapter = productInfoAdapter
    }

    @VisibleForTesting
    var product: Product? = null
        set(value) {
            field = value

            // A null product only clears the field; the image and info rows keep what was last
            // shown.
            if (value != null) {
                // With a null loader the image step is skipped, but the info rows are still bound.
                imageLoader?.load(
                    url = replaceSizePlaceholders(context, imageSize, imageSize, value.getPrimaryImage()),
                    placeholderDrawableResId = DrawableRes.placeholder,
                    failImageDrawableResId = DrawableRes.error,
                    imageView = binding.content.imageView
                )

                productInfoAdapter.bind(
                    rootView, ProductInfoParameters.create(value)
                )
            }
        }
}
