/*
 * Models a marketplace info row described by one marketplace type and one promo type.
 */
package app.basket.items

import com.velnerix.bbm.app.domain.model.basket.BasketListItem
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType.MARKETPLACE_INFO_ITEM

data class MarketplaceInfoItem(
    val marketplaceType: MarketplaceType,
    val promoType: PromoType
) : BasketListItem {
    override val content: String
        get() = toString()

    /**
     * The id and the content are both the toString, so each of the four type combinations, such as
     * THIRD_PARTY with VOUCHER_CODE, yields a distinct id.
     */
    override val itemId: String
        get() = toString()

    override val itemViewType: BasketListItemViewType
        get() = MARKETPLACE_INFO_ITEM

    enum class MarketplaceType {
        THIRD_PARTY,
        MIXED
    }

    enum class PromoType {
        VOUCHER_CODE,
        DISCOUNT_CARD
    }
}
