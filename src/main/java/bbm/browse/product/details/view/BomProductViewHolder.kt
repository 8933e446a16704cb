/*
 * Shows one BomProduct as a list row: create inflates the BadgeItemBinding layout, and bind fills
 * the name, an "x<count>" label and an image, then points row clicks at the listener. The image
 * size is read once per holder from a dimension resource and used as both width and height in the
 * image URL.
 */
package bbm.browse.product.details.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import bbm.browse.R
import app.productdetails.binding.BadgeItemBinding
import com.velnerix.bbm.app.domain.model.BomProduct
import com.velnerix.bbm.app.utils.IntentUtils
import com.velnerix.bbm.app.net.image.ImageLoader

class BomProductViewHolder(
        private val binding: BadgeItemBinding,
        private val imageLoader: ImageLoader
) :
        RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * Inflates without attaching to parent (false), because RecyclerView attaches row views
         * itself.
         */
        fun create(parent: ViewGroup, imageLoader: ImageLoader): BomProductViewHolder {
            val binding =
                    BadgeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BomProductViewHolder(binding, imageLoader)
        }

        private fun notifyCallback(
                callback: BomProductsAdapter.OnBomProductClickListener,
                bomProduct: BomProduct,
                view: View
        ) {
            callback.onBomProductClick(bomProduct)
        }

    }

    /**
     * getDimension returns pixels as a float and toInt truncates, so 48.75 becomes 48.
     */
    private val imageSize = binding.root.context.resources.getDimension(R.dimen.bom_product_image_size).toInt()

    fun bind(bomProduct: BomProduct, callback: BomProductsAdapter.OnBomProductClickListener) {
        // Destructuring is positional: component1 becomes count and component3 becomes name, so
        // reordering BomProduct's constructor properties changes what this row shows.
        val (count, _, name) = bomProduct
        binding.apply {
            subtitleText.text = name
            // A count of 3 shows as "x3".
            titleText.text = "x$count"
            imageLoader.load(
                    IntentUtils.replaceSizePlaceholders(itemView.context, imageSize, imageSize, bomProduct.productAsset?.url),
                    R.drawable.image_error,
                    R.drawable.image_placeholder,
                    iconView
            )
        }
        // The listener is replaced on every bind, so a recycled row reports the product it
        // currently shows.
        itemView.setOnClickListener { view ->
            notifyCallback(callback, bomProduct, view)
        }
    }

}
