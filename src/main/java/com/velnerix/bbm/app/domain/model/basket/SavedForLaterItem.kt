package com.velnerix.bbm.app.domain.model.basket

import com.velnerix.bbm.app.domain.model.Product

data class SavedForLaterItem(
  val id: String,
  val fullProduct: Product
) : BasketListItem {
  override fun getItemViewType() = BasketListItem.BasketListItemViewType.SAVED_FOR_LATER_ITEM
  /**
   * The id comes from the id field, not from fullProduct.
   */
  override fun getItemId(): String = id
  override fun getContent() = toString()
}
