/*
 * Backs a RecyclerView of BomProduct rows. setItems replaces the whole list and redraws it, each
 * created holder gets the shared ImageLoader, and binding passes the row's item and the registered
 * click listener to the holder.
 */
package bbm.browse.product.details.view

import android.view.ViewGroup
import com.velnerix.bbm.app.domain.model.BomProduct
import com.velnerix.bbm.app.net.image.ImageLoader

class BomProductAdapter(
    private val imageLoader: ImageLoader
) : BomProductsAdapter() {

    private lateinit var callback: OnBomProductClickListener
    private val items: ArrayList<BomProduct> = arrayListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun setListener(listener: OnBomProductClickListener) {
        callback = listener
    }

    override fun setItems(bomProducts: List<BomProduct>) {
        items.clear()
        items.addAll(bomProducts)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BomProductViewHolder {
        return BomProductViewHolder.create(viewGroup, imageLoader)
    }

    override fun onBindViewHolder(viewHolder: BomProductViewHolder, position: Int) {
        // callback is lateinit, so setListener must run before the first bind, or reading it
        // throws UninitializedPropertyAccessException.
        viewHolder.bind(items[position], callback)
    }
}
