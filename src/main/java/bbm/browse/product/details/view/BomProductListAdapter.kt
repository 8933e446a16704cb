/*
 * Adapter that keeps its own copy of a product list and binds each holder with its product and the
 * listener given to setListener.
 */
package bbm.browse.product.details.view

import android.view.ViewGroup
import com.velnerix.bbm.app.domain.model.BomProduct
import com.velnerix.bbm.app.net.image.ImageLoader

/**
 * Adapter for [BomProduct]
 */
class BomProductListAdapter(
    private val imageLoader: ImageLoader
) : BomProductsAdapter() {

    /**
     * Read in onBindViewHolder, so setListener must run before the first bind or the lateinit read
     * throws.
     */
    private lateinit var callback: OnBomProductClickListener

    private val bomProducts = ArrayList<BomProduct>()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BomProductViewHolder =
        BomProductViewHolder.create(viewGroup, imageLoader)

    override fun getItemCount(): Int = bomProducts.size

    override fun onBindViewHolder(viewHolder: BomProductViewHolder, position: Int) {
        val product = bomProducts[position]
        viewHolder.bind(product, callback)
    }

    override fun setItems(bomProducts: List<BomProduct>) {
        // Copies the list, so later edits to the caller's list stay unseen.
        this.bomProducts.clear()
        this.bomProducts.addAll(bomProducts)
        notifyDataSetChanged()
    }

    override fun setListener(listener: OnBomProductClickListener) {
        this.callback = listener
    }
}
