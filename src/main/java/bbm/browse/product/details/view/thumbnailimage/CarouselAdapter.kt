/*
 * Adapter for the looping carousel pages. It is given its list once, at construction. Each page
 * loads the asset's url into its image, after replaceSizePlaceholders has been applied with the
 * configured width and height, and shows the placeholder and error drawables while loading or on
 * failure. A tap passes the asset and its adapter position to onClickProduct.
 */
package bbm.browse.product.details.view.thumbnailimage

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import bbm.browse.databinding.ProductCarouselItemBinding
import com.velnerix.bbm.app.domain.model.ProductAsset
import com.velnerix.bbm.app.utils.replaceSizePlaceholders
import com.velnerix.bbm.app.net.image.ImageLoader
import resources.Drawables
import base.BindingViewHolder
import base.createBindingViewHolder

internal class CarouselAdapter(
    productAssets: List<ProductAsset>,
    private val imageLoader: ImageLoader,
    private val imageWidth: Int,
    private val imageHeight: Int,
    private val onClickProduct: (ProductAsset, Int) -> Unit
) : ListAdapter<ProductAsset, BindingViewHolder<ProductCarouselItemBinding>>(ProductAssetDiffCallback()) {

    /**
     * Positions here include the leading and trailing copies that ThumbnailsImagesView adds to the
     * list.
     */
    init {
        submitList(productAssets)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ProductCarouselItemBinding> {
        return createBindingViewHolder(
            parent = parent,
            inflateFunction = ProductCarouselItemBinding::inflate,
            clickableBinding = false
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ProductCarouselItemBinding>, position: Int) {

        with(holder.binding) {
            val item = getItem(position)
            imageLoader.load(
                url = root.context.replaceSizePlaceholders(
                    width = imageWidth,
                    height = imageHeight,
                    imageUrl = item.url
                ),
                placeholderDrawableResId = Drawables.imagePlaceholder, // drawable for loading status
                failImageDrawableResId = Drawables.imageError, // drawable for error status
                imageView = image
            )

            // The position is captured at bind time, and the receiver subtracts one from it. For
            // example, a tap on adapter position 3 reports asset index 2.
            image.setOnClickListener {
                onClickProduct(item, position)
            }
        }
    }

}
