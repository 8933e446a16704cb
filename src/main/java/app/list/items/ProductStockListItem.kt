/*
 * List item wrapping a Product. Its id is the product's ean, its name is the product's name, and
 * its view type is always 1.
 */
package app.list.items

import com.velnerix.bbm.app.domain.model.Product

data class ProductStockListItem(val product: Product) : ListItem {
    override fun getId(): String = product.ean
    override fun getName(): String = product.name
    override fun getItemViewType(): Int = 1
}
