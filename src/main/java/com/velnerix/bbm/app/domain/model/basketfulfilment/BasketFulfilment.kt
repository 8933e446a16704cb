/*
 * Groups the basket items for fulfilment as one plain list.
 */
package com.velnerix.bbm.app.domain.model.basketfulfilment

import com.velnerix.bbm.app.domain.model.basket.BasketItem

data class BasketFulfilment(
  val items: List<BasketItem>
)
