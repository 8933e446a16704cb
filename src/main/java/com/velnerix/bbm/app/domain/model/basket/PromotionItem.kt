/*
 * Represents one basket promotion as a basket list row with the promotion view type.
 */
package com.velnerix.bbm.app.domain.model.basket

import com.velnerix.bbm.app.domain.model.PromotionType

data class PromotionItem(
  val saving: Double,
  val currencyCode: String,
  val rawPromoCode: String,
  val description: String,
  val priority: Int,
  val userPromoCode: String,
  val promotionType: PromotionType,
  val isRemovable: Boolean,
  val isApplied: Boolean
) : BasketListItem {
  override val itemViewType get() = BasketListItem.BasketListItemViewType.PROMOTION_ITEM
  /**
   * The raw promo code doubles as the row id, so promotions sharing a code share an id.
   */
  override val itemId: String get() = rawPromoCode
  override val content get() = toString()
}
