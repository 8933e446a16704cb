/*
 * Models the basket's price summary row, and its content is the data class toString, so it changes
 * whenever any price or the currency changes.
 */
package app.basket.items

import com.velnerix.bbm.app.domain.model.basket.BasketListItem
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType.BASKET_TOTALS

data class BasketTotalsItem(
    val totalPrice: Double,
    val subtotalPrice: Double,
    val totalSavings: Double,
    val currencyCode: String,
) : BasketListItem {

    override val content: String
        get() = toString()

    /**
     * Every instance gets the same id, the view type name, whatever its prices are.
     */
    override val itemId: String
        get() = BASKET_TOTALS.toString()

    override val itemViewType: BasketListItemViewType
        get() = BASKET_TOTALS
}
