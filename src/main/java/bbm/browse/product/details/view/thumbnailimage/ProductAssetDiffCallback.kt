package bbm.browse.product.details.view.thumbnailimage

import androidx.recyclerview.widget.DiffUtil
import com.velnerix.bbm.app.domain.model.ProductAsset

/**
 * Assets are the same item when they show the same image URL, and unchanged when all their fields
 * are equal.
 */
internal class ProductAssetDiffCallback : DiffUtil.ItemCallback<ProductAsset>() {
    override fun areItemsTheSame(oldItem: ProductAsset, newItem: ProductAsset): Boolean =
        oldItem.url == newItem.url

    override fun areContentsTheSame(oldItem: ProductAsset, newItem: ProductAsset): Boolean =
        oldItem == newItem
}
