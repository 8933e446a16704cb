/*
 * Renders products with a quantity selector and a price. setItems replaces the inherited items
 * list and redraws it. Every holder is built with the image loader, the price formatter and the
 * move listener, so quantity changes go from the holder straight to the listener.
 */
package bbm.browse.product.details.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.utils.PriceFormatter
import com.velnerix.bbm.app.net.image.ImageLoader

/**
 * Used to render a list of products with quantity selector and their price
 */
class PricedBomProductDialogAdapter(
    private val imageLoader: ImageLoader,
    private val pricePrefixSuffixResolver: PriceFormatter
): ReorderableAdapter<Product>() {

    private lateinit var callback: ReorderableAdapter.OnItemMoveListener

    override fun getItemCount(): Int {
        return items.size
    }

    override fun setListener(callback: ReorderableAdapter.OnItemMoveListener) {
        this.callback = callback
    }

    override fun setItems(bomProducts: List<Product>) {
        items.clear()
        items.addAll(bomProducts)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ProductQuantityViewHolder {
        // callback is lateinit and read here, so setListener must be called before the
        // RecyclerView creates its first holder.
        return ProductQuantityViewHolder.create(viewGroup, imageLoader, pricePrefixSuffixResolver, callback)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ProductQuantityViewHolder).bind(items[position])
    }
}
