package app.transaction.list

import com.velnerix.bbm.app.domain.model.Product

/**
 * A tap on a receipt line that carries its full product (TransactionLineItemViewHolder); the
 * receipt screen opens that product.
 */
interface ProductImageCallback {
    fun onProductSelected(product: Product)
}
