/*
 * Turns a Basket into the ordered rows the basket screen shows. When the basket has items, the
 * list is built top to bottom: the discount row, loyalty card and applied promotions, then
 * warning, bulk-order and marketplace notices, then own-seller items before marketplace items,
 * each group under a header, and finally totals, saved-for-later items and the payment footer.
 * When the basket has no items, it holds only an empty-basket row, plus any saved-for-later items.
 * Divider and spacer rows are single instances that appear in the list several times.
 */
package com.velnerix.bbm.basket.mapper

import app.basket.items.ApplyDiscountItem
import app.basket.items.BasketTotalsItem
import app.basket.items.BulkThresholdInfoItem
import app.basket.items.EmptyBasketLargeItem
import app.basket.items.EmptyBasketSmallItem
import app.basket.items.LoyaltyCardItem
import app.basket.items.MarketplaceInfoItem
import app.basket.items.MessageDividerItem
import app.basket.items.PaymentInfoFooterItem
import app.basket.items.RemovedInfoItem
import app.basket.items.SavedForLaterDescriptionItem
import app.basket.items.SavedForLaterHeaderItem
import app.basket.items.SectionDividerItem
import app.basket.items.SellerHeaderItem
import app.basket.items.SellerType
import app.config2.AccountSettings
import com.velnerix.bbm.app.domain.model.PromotionType
import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.domain.model.basket.BasketListItem
import com.velnerix.bbm.app.domain.model.basket.BasketWarningCode
import com.velnerix.bbm.app.domain.model.basket.MarketplaceType
import com.velnerix.bbm.app.domain.model.basket.Warning
import app.storage.PreferencesManager

class BasketMapper(
    private val preferencesManager: PreferencesManager,
    private val appConfig: AccountSettings
) {

    /**
     * These row objects are reused, so the same instance can sit at several positions in one list.
     */
    private val itemDivider = MessageDividerItem()
    private val spacer = SectionDividerItem()
    private val placeholderItem = ApplyDiscountItem()
    private val infoBanner = RemovedInfoItem()

    /**
     * Shared by every mapper instance, not only within one list.
     */
    companion object {
        private val emptyBasketSmallItem = EmptyBasketSmallItem(true)
        private val savedForLaterDescriptionItem = SavedForLaterDescriptionItem()
        private val paymentInfoFooterItem = PaymentInfoFooterItem()
    }

    fun mapBasket(basket: Basket): List<BasketListItem> {
        val isLoggedIn = preferencesManager.isLoggedIn()
        val basketItems = mutableListOf<BasketListItem>()

        // Items with a null or empty offerId are sold by the shop itself, and all others are
        // marketplace items; partition keeps the original order within each group.
        val (ownSellerItems, marketplaceSellerItems) = basket.basketItems.partition {
            it.fullProduct.offerId.isNullOrEmpty()
        }

        if (basket.basketItems.isNotEmpty()) {
            // The discount row is shown only to accounts that are not subscribed.
            if (!appConfig.isSubscribed) {
                basketItems.add(placeholderItem)
            }
            basket.loyaltyCardNumberEnding?.let { basketItems.add(LoyaltyCardItem(it)) }
            // Only applied promotions become rows here; the marketplace notices below use all
            // promotions.
            basketItems.addAll(
                basket.promotions.filter { it.isApplied }
            )
            basketItems.add(spacer)
            if (basket.warnings.hasRemovedItem()) {
                basketItems.add(itemDivider)
                basketItems.add(infoBanner)
            }
            // Both bulk values must be present; if either is missing, the threshold row is
            // skipped.
            if (basket.minimumBulkOrderValue != null && basket.currentBulkOrderValue != null) {
                basketItems.add(itemDivider)
                basketItems.add(
                    BulkThresholdInfoItem(
                        minimumBulkOrderValue = basket.minimumBulkOrderValue!!,
                        currentBulkOrderValue = basket.currentBulkOrderValue!!,
                        currencyCode = basket.currencyCode
                    )
                )
            }

            // First-party baskets show no marketplace notices. For the others, promotion types are
            // mapped and deduplicated, then sorted by enum ordinal: two VOUCHER promotions and one
            // DISCOUNT give one DISCOUNT_CARD row and one VOUCHER_CODE row, each after a divider.
            basket.marketplaceType.toSellerType()?.let { sellerType ->
                basket
                    .promotions
                    .mapNotNull { it.promotionType.toPromotionCodeType() }
                    .toSortedSet { lhs, rhs -> lhs.ordinal - rhs.ordinal }
                    .forEach {
                        basketItems.add(itemDivider)
                        basketItems.add(MarketplaceInfoItem(sellerType, it))
                    }
            }

            // last() cannot fail because the spacer was added above; a divider closes the notice
            // block only when a notice row was added last.
            when (basketItems.last()) {
                is MarketplaceInfoItem,
                is BulkThresholdInfoItem,
                is RemovedInfoItem -> basketItems.add(itemDivider)
            }
            if (ownSellerItems.isNotEmpty()) {
                basketItems.add(SellerHeaderItem(SellerType.NON_MARKETPLACE_SELLER, ownSellerItems.size))
                basketItems.addAll(ownSellerItems)
            }
            if (marketplaceSellerItems.isNotEmpty()) {
                // A spacer separates the two seller sections only when both are shown.
                if(ownSellerItems.isNotEmpty()) {
                    basketItems.add(spacer)
                }
                basketItems.add(SellerHeaderItem(SellerType.MARKETPLACE_SELLER, marketplaceSellerItems.size))
                basketItems.addAll(marketplaceSellerItems)
            }

            basketItems.add(spacer)
            basketItems.add(createTotals(basket))
            basketItems.add(spacer)
            basketItems.addAll(
                basket.savedForLaterItems.withSavedForLater()
            )
            basketItems.add(paymentInfoFooterItem)
        } else {
            // Empty basket: with saved items, a small empty notice comes before them; with none,
            // only the large empty state is shown, which depends on login.
            if (basket.savedForLaterItems.isNotEmpty()) {
                basketItems.add(emptyBasketSmallItem)
                basketItems.addAll(
                    basket.savedForLaterItems.withSavedForLater()
                )
            } else {
                basketItems.add(EmptyBasketLargeItem(isLoggedIn))
            }
        }

        return basketItems
    }

    /**
     * Confirmed accounts see the total after discounts including VAT; other accounts see the total
     * without delivery.
     */
    private fun createTotals(basket: Basket) =
        BasketTotalsItem(
            totalPrice = if (appConfig.isConfirmed) {
                basket.transactionTotalDiscountIncVat
            } else {
                basket.totalAmountExcludingDelivery
            },
            subtotalPrice = basket.subTotalGrossAmount,
            totalSavings = basket.totalSavings,
            currencyCode = basket.currencyCode
        )

    private fun List<Warning>.hasRemovedItem(): Boolean {
        return any {
            it.code == BasketWarningCode.ITEM_WAS_REMOVED
        }
    }

    private fun List<BasketListItem>.withSavedForLater(): List<BasketListItem> {
        // An empty saved list returns no rows, so no header is shown without items.
        if (isEmpty()) return emptyList()
        // Three saved items give five rows: a header holding the count 3, the description, then
        // the three items.
        val prefixItems = listOf(
            SavedForLaterHeaderItem(size),
            savedForLaterDescriptionItem
        )
        return prefixItems + this
    }

    /**
     * These whens are expressions over enums, so adding an enum value stops the code from
     * compiling until it is mapped here.
     */
    private fun MarketplaceType.toSellerType(): MarketplaceInfoItem.MarketplaceType? = when (this) {
        MarketplaceType.FIRST_PARTY -> null
        MarketplaceType.THIRD_PARTY -> MarketplaceInfoItem.MarketplaceType.THIRD_PARTY
        MarketplaceType.MIXED -> MarketplaceInfoItem.MarketplaceType.MIXED
    }

    private fun PromotionType.toPromotionCodeType(): MarketplaceInfoItem.PromoType? =
        when (this) {
            PromotionType.CLUB_CARD -> null
            PromotionType.DISCOUNT -> MarketplaceInfoItem.PromoType.DISCOUNT_CARD
            PromotionType.VOUCHER -> MarketplaceInfoItem.PromoType.VOUCHER_CODE
            PromotionType.OTHER -> null
            PromotionType.INVALID -> null
        }
}
