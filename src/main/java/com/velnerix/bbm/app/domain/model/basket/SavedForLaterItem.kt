/*
 * Wraps a saved product as a basket list row keyed by id, whose content is its generated toString.
 */
package com.velnerix.bbm.app.domain.model.basket

import com.velnerix.bbm.app.domain.model.Product

data class SavedForLaterItem(
  val id: String,
  val fullProduct: Product
) : BasketListItem {
  override val itemViewType get() = BasketListItem.BasketListItemViewType.SAVED_FOR_LATER_ITEM
  override val itemId: String get() = id
  override val content get() = toString()
}
