/*
 * Adapter over the inherited product list whose holders each capture the quantity listener when
 * created and report quantity edits through it.
 */
package bbm.browse.product.details.view

import android.view.ViewGroup
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.net.image.ImageLoader
import com.velnerix.bbm.app.utils.PriceFormatter

/**
 * Adapter for [Product]
 */
class ProductAdapterImpl2(
    private val imageLoader: ImageLoader,
    private val pricePrefixSuffixResolver: PriceFormatter
) : ProductAdapter() {

    /**
     * Read in onCreateViewHolder, so setListener must run before the first holder is made; holders
     * already created keep the listener they were given.
     */
    private lateinit var callback: OnQuantityChangedListener

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ProductViewHolder =
        ProductViewHolder.create(viewGroup, imageLoader, pricePrefixSuffixResolver, callback)

    override fun getItemCount(): Int = bomProducts.size

    override fun onBindViewHolder(viewHolder: ProductViewHolder, position: Int) {
        val product = bomProducts[position]
        viewHolder.bind(product)
    }

    override fun setProducts(bomProducts: List<Product>) {
        // Replaces the contents and redraws all rows.
        this.bomProducts.clear()
        this.bomProducts.addAll(bomProducts)
        notifyDataSetChanged()
    }

    override fun setListener(callback: OnQuantityChangedListener) {
        this.callback = callback
    }
}
