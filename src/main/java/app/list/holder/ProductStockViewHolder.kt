/*
 * View holder that shows a product stock item in a product widget. The widget is set up once per
 * holder with the image loader and info adapter, and each bind only swaps in the item's product.
 */
package app.list.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.items.ProductStockListItem
import app.view.binding3.ProductWidgetBinding
import com.velnerix.bbm.app.net.image.ImageLoader
import product.info.ProductInfoAdapter

/**
 * Handles rendering of the ProductStockListItem.
 */
class ProductStockViewHolder(
    private val binding: ProductWidgetBinding,
    imageLoader: ImageLoader,
    productInfoAdapter: ProductInfoAdapter,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This runs once when the holder is created, so recycled holders keep the initialized widget
     * and bindProductStock does not repeat the setup.
     */
    init {
        binding.productWidget.initialize(imageLoader, productInfoAdapter)
    }

    fun bindProductStock(productStockListItem: ProductStockListItem) {
        binding.productWidget.product = productStockListItem.product
    }

    companion object ProductStockViewHolderFactory {
        fun create(
            parent: ViewGroup,
            imageLoader: ImageLoader,
            productInfoAdapter: ProductInfoAdapter,
        ): ProductStockViewHolder = ProductStockViewHolder(
            ProductWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            imageLoader,
            productInfoAdapter,
        )
    }
}
