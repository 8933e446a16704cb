/*
 * Models a loyalty card row that holds only the ending of a membership number.
 */
package app.basket.items

import com.velnerix.bbm.app.domain.model.basket.BasketListItem
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType.LOYALTY_CARD_ITEM

data class LoyaltyCardItem(
    val membershipNumberEnding: String,
) : BasketListItem {
    override val content: String
        get() = toString()

    /**
     * The id is the full toString, so cards with different number endings get different ids.
     */
    override val itemId: String
        get() = toString()

    override val itemViewType: BasketListItemViewType
        get() = LOYALTY_CARD_ITEM

}
