package bbm.browse.product.details.view

import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.app.domain.model.Product

/**
 * Adapter for [Product]
 */
abstract class ProductAdapter : RecyclerView.Adapter<ProductViewHolder>() {

    /**
     * Filled by implementations. The dialog writes counts into it and reads it for add to basket.
     */
    val bomProducts: ArrayList<Product> = ArrayList()

    /**
     * Interface for notifying that the quantity of a product has changed
     */
    interface OnQuantityChangedListener {
        // count is 0 when the field is empty.
        fun onQuantityChanged(count: Int, position: Int)
    }

    /**
     * Set a list of [Product] to display on a list
     */
    abstract fun setProducts(products: List<Product>)

    /**
     * Set the listener that will be notified when quantity of items changes.
     */
    abstract fun setListener(listener: OnQuantityChangedListener)
}
