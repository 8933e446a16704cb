/*
 * Models a seller group header row that also implements ListItemContent, and as a plain class
 * rather than a data class it has no generated equals or toString.
 */
package app.basket.items

import listitem.ListItemContent
import com.velnerix.bbm.app.domain.model.basket.BasketListItem
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType.SELLER_HEADER_ITEM

class SellerHeaderItem(
    val sellerType: SellerType,
    val count: Int
) : BasketListItem, ListItemContent {

    /**
     * The content is only the count, so it changes when the count changes, while the id stays tied
     * to the seller type.
     */
    override val content: String
        get() = count.toString()

    override val itemId: String
        get() = sellerType.toString()

    override val itemViewType: BasketListItemViewType
        get() = SELLER_HEADER_ITEM
}
