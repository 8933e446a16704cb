/*
 * Maps a marketplace notice to its string, icon and background resource ids. The message depends
 * on both the marketplace type and the promotion type; the icon and background depend on the
 * marketplace type alone. Each when is an expression over enums with no else branch, so a new enum
 * value stops compilation until it is mapped here.
 */
package app.basket.viewholder

import app.basket.items.MarketplaceInfoItem
import app.basket.items.MarketplaceInfoItem.MarketplaceType
import app.basket.items.MarketplaceInfoItem.PromoType
import com.velnerix.bbm.R

/** The marketplace notice's text: which promotion can't be used, on a marketplace-only or a mixed basket. */
fun marketplaceInfoMessageResource(item: MarketplaceInfoItem): Int = when (item.marketplaceType) {
    // For example, a THIRD_PARTY basket with a DISCOUNT_CARD promotion gets
    // basket_marketplace_card_third_party.
    MarketplaceType.THIRD_PARTY -> when (item.promoType) {
        PromoType.VOUCHER_CODE -> R.string.basket_marketplace_voucher_third_party
        PromoType.DISCOUNT_CARD -> R.string.basket_marketplace_card_third_party
    }
    MarketplaceType.MIXED -> when (item.promoType) {
        PromoType.VOUCHER_CODE -> R.string.basket_marketplace_voucher_mixed
        PromoType.DISCOUNT_CARD -> R.string.basket_marketplace_card_mixed
    }
}

fun marketplaceInfoIconResource(type: MarketplaceType): Int = when (type) {
    MarketplaceType.THIRD_PARTY -> R.drawable.ic_marketplace_warning
    MarketplaceType.MIXED -> R.drawable.ic_marketplace_info
}

fun marketplaceInfoBackgroundResource(type: MarketplaceType): Int = when (type) {
    MarketplaceType.THIRD_PARTY -> R.drawable.bg_marketplace_third_party
    MarketplaceType.MIXED -> R.drawable.bg_marketplace_mixed
}
