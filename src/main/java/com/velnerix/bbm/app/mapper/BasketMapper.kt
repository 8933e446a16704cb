/*
 * Converts basket network responses, either the live basket or the basket embedded in order
 * details, into the domain Basket. Both entry points feed buildBasket. It gathers promotion codes
 * from the loyalty card, discount card and coupons into one map keyed by raw promo code, then
 * joins each code with its applied promotion. It also maps line items and saved-list items through
 * ProductMapper and attaches warnings from the response meta. Login state from PreferencesManager
 * decides whether discount-card promotions are removable, and the account tenant id decides
 * whether store price-change warnings are left off items.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.PromotionType
import com.velnerix.bbm.app.domain.model.ValsparAttributesSource
import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.domain.model.basket.BasketItem
import com.velnerix.bbm.app.domain.model.basket.BasketWarningCode
import com.velnerix.bbm.app.domain.model.basket.MarketplaceType
import com.velnerix.bbm.app.domain.model.basket.MergeStatus
import com.velnerix.bbm.app.domain.model.basket.PromotionItem
import com.velnerix.bbm.app.domain.model.basket.SavedForLaterItem
import com.velnerix.bbm.app.domain.model.basket.Warning
import com.velnerix.bbm.app.net.model.basket.AppliedPromotion
import com.velnerix.bbm.app.net.model.basket.BasketAttributes
import com.velnerix.bbm.app.net.model.basket.BasketIndicators
import com.velnerix.bbm.app.net.model.basket.BasketResponse
import com.velnerix.bbm.app.net.model.basket.BulkDeliveryException
import com.velnerix.bbm.app.net.model.basket.Coupon
import com.velnerix.bbm.app.net.model.basket.DiscountCard
import com.velnerix.bbm.app.net.model.basket.LineItem
import com.velnerix.bbm.app.net.model.basket.LoyaltyCard
import com.velnerix.bbm.app.net.model.basket.MergeBasketRequestBody
import com.velnerix.bbm.app.net.model.basket.RawPromotion
import com.velnerix.bbm.app.net.model.basket.SavedListLineItem
import com.velnerix.bbm.app.net.model.orderhistory.OrderDetailsResponse
import com.velnerix.bbm.app.utils.StoreRegion
import app.config2.AccountSettings
import logging.Logger2 as Logger
import app.storage.PreferencesManager

/**
 * Holds no mutable state of its own; every mapping call builds fresh collections from its input.
 */
class BasketMapper(
    private val productMapper: ProductMapper,
    private val preferencesManager: PreferencesManager,
    private val appConfig: AccountSettings
) {

    /**
     * The live basket passes its meta, so warnings, the warning status code and item warning codes
     * come from the response.
     */
    fun mapBasket(basketResponse: BasketResponse): Basket {
        val attributes = basketResponse.data.attributes
        return buildBasket(
            attributes = attributes,
            meta = basketResponse.meta
        )
    }

    // Matches ITEM_PRICE_CHANGED warnings for store codes (additionalMetaData == STORE)
    // when the store region is CAFR or CAPL; such warnings are left out of the item warning codes.
    private fun isStorePriceChangeWarning(warning: BasketResponse.Warning) =
            warning.code.equals("ITEM_PRICE_CHANGED", ignoreCase = true)
                    && warning.meta?.additionalMetaData.equals("STORE", ignoreCase = true)
                    && when (StoreRegion.values().find { it.value == appConfig.tenantId }) {
                // The tenant id is matched against each StoreRegion value; if no region matches,
                // find yields null and the check is false.
                StoreRegion.CAFR, StoreRegion.CAPL -> true
                else -> false
            }

    /**
     * Wraps the anonymous token as a Bearer credential inside a body whose data type is "basket".
     */
    fun createMergeRequestBody(anonymousToken: String) = MergeBasketRequestBody(
        MergeBasketRequestBody.Data(
            "basket",
            MergeBasketRequestBody.Data.Attributes(
                "Bearer $anonymousToken"
            )
        )
    )

    /**
     * Returns null when the response meta carries no merge status.
     */
    fun mapMergeStatus(basketResponse: BasketResponse) = basketResponse.meta.mergeStatus?.let { MergeStatus(it) }

    /**
     * Order details carry no meta, so this basket has no warnings, status code 200 and empty
     * warning codes on every item.
     */
    fun mapOrderBasket(basketResponse: OrderDetailsResponse.Data.Attributes.BasketResponse): Basket {
        val attributes = basketResponse.attributes
        return buildBasket(
            attributes = attributes,
            meta = null
        )
    }

    private fun buildBasket(
        attributes: BasketAttributes,
        meta: BasketResponse.Meta?
    ): Basket {
        // Insertion order matters: loyalty card, then discount card, then coupons are written into
        // one map, so a raw code present in several sources keeps the details of the last source
        // that writes it.
        val promotions = collectPromotions(
            card = attributes.loyaltyCard,
            discountCard = attributes.discountCard,
            coupons = attributes.coupons
        )
        // INVALID promotions are dropped and the rest are ordered highest priority first; items
        // with no matching applied promotion get their type's ordinal as priority.
        val promotionItems = buildPromotionItems(attributes, promotions).filterNot { it.promotionType == PromotionType.INVALID }.sortedByDescending { it.priority }
        val metaWarnings = meta?.warnings ?: emptyList()
        // Line items whose product cannot be mapped, because toProduct returns null, are silently
        // left out of the basket.
        val basketItems = attributes.lineItems.mapNotNull { toBasketItem(it, metaWarnings) }
        val savedForLaterItems = attributes.savedListLineItems.mapNotNull { toSavedForLaterItem(it) }
        // Basket-level warnings keep every warning, including store price changes; unknown codes
        // become a Warning with a null code rather than being dropped.
        val basketWarnings = meta?.warnings?.map { toWarning(it) } ?: listOf()

        // warningStatusCode falls back to 200 when there is no meta or no warning, and
        // marketplaceType falls back to DEFAULT when indicators are missing or their value matches
        // no MarketplaceType.
        return Basket(
            basketId = attributes.basketId,
            collectionStoreId = attributes.collectionStoreId,
            loyaltyCardNumberEnding = getCleanMembershipNumber(attributes.loyaltyCard),
            loyaltyCardSchemeName = attributes.loyaltyCard?.membershipSchemeName,
            promotions = promotionItems,
            basketItems = basketItems,
            savedForLaterItems = savedForLaterItems,
            totalProductQuantity = attributes.totals.attributes.totalProducts,
            totalQuantity = attributes.totals.attributes.totalProductsQuantity,
            totalAmountExcludingDelivery = attributes.totals.attributes.totalValueExcludingDelivery.amount,
            totalAmount = attributes.totals.attributes.totalValue.amount,
            transactionTotalDiscountIncVat = attributes.vat.attributes.transactionTotalDiscountIncVat.amount,
            subTotalGrossAmount = attributes.totals.attributes.subTotalGrossValue.amount,
            totalSavings = attributes.totals.attributes.totalSavings.amount,
            totalDeliveryChargeAmount = attributes.totals.attributes.totalDeliveryCharge.amount,
            currencyCode = attributes.totals.attributes.totalValueExcludingDelivery.currencyCode,
            minimumBulkOrderValue = getMinBulkOrderValue(attributes.bulkDeliveryException),
            currentBulkOrderValue = getBulkItemsValue(attributes.bulkDeliveryException),
            warningStatusCode = meta?.let { getFirstWarningStatus(it) } ?: 200,
            marketplaceType = attributes.basketIndicators?.let { toMarketplaceType(it) } ?: MarketplaceType.DEFAULT,
            warnings = basketWarnings,
            payOnDeliveryServiceCharge = attributes.totals.attributes.payOnDeliveryServiceCharge?.amount
        )
    }

    /**
     * Returns a map from raw promo code to how that promotion reached the basket, for
     * buildPromotionItems to join with applied promotions.
     */
    private fun collectPromotions(
        card: LoyaltyCard?,
        discountCard: DiscountCard?,
        coupons: List<Coupon>?
    ): Map<String, PromotionDetailsMapItem> {
        val promotions = mutableMapOf<String, PromotionDetailsMapItem>()
        // Loyalty-card promotions are DISCOUNT type, cannot be removed and carry an empty user
        // promo code.
        card?.promotions?.run {
            putPromotions(
                promotions = this,
                map = promotions,
                promoCode = "",
                promotionType = PromotionType.DISCOUNT,
                isCardRemovable = false
            )
        }

        // Discount-card promotions are removable only while the user is logged out.
        discountCard?.promotions?.run {
            putPromotions(
                promotions = this,
                map = promotions,
                promoCode = "",
                promotionType = PromotionType.DISCOUNT,
                isCardRemovable = isRemovableDiscountCard()
            )
        }

        // Each coupon's promotions carry that coupon's code as the user promo code and are always
        // removable VOUCHER entries.
        coupons?.forEach { coupon ->
            coupon.data.attributes.run {
                putPromotions(
                    promotions = this.promotions,
                    map = promotions,
                    promoCode = couponCode,
                    promotionType = PromotionType.VOUCHER,
                    isCardRemovable = true
                )
            }
        }

        return promotions
    }

    /**
     * Keeps digits only, so a masked number such as "**** 1234" becomes "1234"; null card or
     * number gives null.
     */
    private fun getCleanMembershipNumber(card: LoyaltyCard?) =
        card?.membershipNumber?.run { stripNonDigits(this) }

    private fun isRemovableDiscountCard() = !preferencesManager.isLoggedIn()

    private fun putPromotions(
        promotions: List<RawPromotion>,
        map: MutableMap<String, PromotionDetailsMapItem>,
        promoCode: String,
        promotionType: PromotionType,
        isCardRemovable: Boolean
    ) {
        // Within one list, a repeated raw promo code overwrites the earlier entry, so the last
        // occurrence wins.
        for (promotion in promotions) {
            map[promotion.rawPromoCode] = PromotionDetailsMapItem(
                promoCode, promotionType, isCardRemovable, promotion.applied
            )
        }
    }

    /**
     * One PromotionItem per collected code; when no applied promotion has that raw code, the item
     * has zero saving and empty currency, code and description.
     */
    private fun buildPromotionItems(
        attributes: BasketAttributes,
        map: Map<String, PromotionDetailsMapItem>
    ): List<PromotionItem> =
        map.map { (promotionCode, promotionDetails) ->
            attributes.appliedPromotions.find {
                it.data?.attributes?.rawPromoCode == promotionCode
            }.let { promotion ->
                toPromotionItem(promotionDetails, promotion)
            }
        }

    /**
     * Null whenever the exception, its data, attributes or value is missing.
     */
    private fun getBulkItemsValue(e: BulkDeliveryException?) =
        e?.data?.attributes?.bulkItemsValueInBasket?.amount

    private fun toSavedForLaterItem(item: SavedListLineItem): SavedForLaterItem? {
        val attributes = item.attributes
        val valsparAttributes = ValsparAttributesSource(
            specification = attributes.specification
        )
        // A saved item whose product cannot be mapped yields null and is skipped by the caller.
        return productMapper.toProduct(attributes.productItem, valsparAttributes)?.run {
            SavedForLaterItem(
                id = item.id,
                fullProduct = this
            )
        }
    }

    private fun toBasketItem(item: LineItem, meta: List<BasketResponse.Warning>): BasketItem? {
        val attributes = item.attributes
        val valsparAttributes = ValsparAttributesSource(
            specification = attributes.specification
        )
        // Prices come from the line item's own attributes, except unitPriceForProduct, which comes
        // from the mapped product; only the first discount code is kept.
        return productMapper.toProduct(attributes.productItem, valsparAttributes)?.let { mappedProduct ->
            BasketItem(
                id = item.id,
                shippingMethodType = attributes.shippingMethodType,
                priceAtPurchase = attributes.netPrice.amount,
                quantity = attributes.lineQty,
                fullProduct = mappedProduct,
                unitPriceForProduct = mappedProduct.unitPrice,
                pricePerUnit = attributes.unitPrice.amount,
                originalPriceForProduct = attributes.originalPrice.amount,
                totalPriceForProduct = attributes.extendedPrice.amount,
                totalNetPriceForProduct = attributes.extendedNetPrice.amount,
                productDiscountCode = attributes.discounts?.map { it.discountCode }?.firstOrNull(),
                warningCodes = getItemWarningCodes(item, meta)
            )
        }
    }

    /**
     * A warning belongs to an item when its meta.metaData equals the item id; store price-change
     * warnings, null codes and unrecognised codes are all dropped.
     */
    private fun getItemWarningCodes(
        item: LineItem,
        meta: List<BasketResponse.Warning>
    ): List<BasketWarningCode> = meta
        .filter { it.meta?.metaData == item.id }
        .filterNot {
            isStorePriceChangeWarning(it)
        }.mapNotNull { it.code }
        .mapNotNull { toWarningCode(it) }

    /**
     * Null whenever the exception, its data, attributes or minimum value is missing.
     */
    private fun getMinBulkOrderValue(e: BulkDeliveryException?) =
        e?.data?.attributes?.minBulkOrderValue?.amount

    /**
     * Only the first warning's status is used; a null or empty warning list gives 200.
     */
    private fun getFirstWarningStatus(meta: BasketResponse.Meta) =
        meta.warnings?.run { if (this.isEmpty()) 200 else this.first().status } ?: 200

    private fun toWarning(warning: BasketResponse.Warning) =
        Warning(
            code = warning.code?.run { toWarningCode(this) },
            metaData = warning.meta?.metaData
        )

    /**
     * valueOf needs the exact enum constant name, so a code differing only in letter case is
     * treated as unsupported.
     */
    private fun toWarningCode(value: String): BasketWarningCode? {
        return try {
            BasketWarningCode.valueOf(value)
        } catch (e: java.lang.IllegalArgumentException) {
            // Unsupported codes are logged and mapped to null instead of failing the whole basket.
            Logger.log("Not supported basket item warning code: $value")
            null
        }
    }

    /**
     * Returns null when no MarketplaceType has an apiValue equal to the indicator.
     */
    private fun toMarketplaceType(indicators: BasketIndicators) =
        MarketplaceType.values().find { it.apiValue == indicators.marketplaceType }

    private fun toPromotionItem(
        details: PromotionDetailsMapItem,
        promotion: AppliedPromotion?
    ): PromotionItem {
        // Saving data comes from the applied promotion when present; the user code, type,
        // removability and applied flag always come from the collected details.
        return PromotionItem(
            saving = promotion?.data?.attributes?.saving?.amount ?: 0.0,
            currencyCode = promotion?.data?.attributes?.saving?.currencyCode ?: "",
            rawPromoCode = promotion?.data?.attributes?.rawPromoCode ?: "",
            description = promotion?.data?.attributes?.description ?: "",
            priority = promotion?.data?.attributes?.priority ?: details.promotionType.ordinal,
            userPromoCode = details.userPromoCode,
            promotionType = details.promotionType,
            isRemovable = details.isRemovable,
            isApplied = details.isApplied
        )
    }

    /**
     * Removes every character the regex matches, leaving only ASCII digits 0 to 9.
     */
    private fun stripNonDigits(input: String): String = NON_DIGITS_REGEX.replace(input, "")

    /**
     * Helper class for allowing gathering all applied promo codes from loyalty card, discount card or coupons.
     */
    private data class PromotionDetailsMapItem(
        val userPromoCode: String,
        val promotionType: PromotionType,
        val isRemovable: Boolean,
        val isApplied: Boolean
    )

    private companion object {
        // Matches one character that is not 0 to 9; replace applies it to every occurrence.
        val NON_DIGITS_REGEX = Regex("([^0-9])")
    }
}
