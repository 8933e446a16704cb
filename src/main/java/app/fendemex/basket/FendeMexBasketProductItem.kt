/*
 * A serializable basket row for one product. The ean is its id, or empty when null, and the
 * description followed by the quantity is its content. It also reports whether the actual unit
 * price differs from the regular one.
 */
package app.fendemex.basket

import com.velnerix.bbm.app.domain.model.fendemex.ProductRestriction
import java.io.Serializable
import org.apache.commons.lang3.StringUtils

data class FendeMexBasketProductItem(
    val ean: String? = null,
    val quantity: Int? = null,
    val description: String? = null,
    val sequenceNumber: Int? = null,
    private val regularSalesUnitPrice: Double? = null,
    private val actualSalesUnitPrice: Double? = null,
    val regularPriceFormatted: String? = null,
    val actualPriceFormatted: String? = null,
    val restriction: ProductRestriction? = null
) : Serializable, BasketListItem {

    fun isPriceChanged(): Boolean {
        // Two nulls count as unchanged; one null and one price count as changed.
        return actualSalesUnitPrice != regularSalesUnitPrice
    }

    override fun getContent(): String {
        // For example, "Milk" with quantity 2 gives "Milk2"; an empty description or null quantity
        // gives an empty string.
        return if (StringUtils.isNotEmpty(description) && quantity != null) {
            description.plus(quantity)
        } else {
            StringUtils.EMPTY
        }
    }

    override fun getItemId() = this.ean.orEmpty()

    override fun getItemViewType() = BasketListItem.ViewType.SCAN_AND_GO_BASKET_PRODUCT_ITEM
}
