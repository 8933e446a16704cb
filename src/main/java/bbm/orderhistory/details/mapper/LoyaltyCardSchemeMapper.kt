/*
 * Produces at most one loyalty card row. The row appears only when the order has a basket and both
 * the scheme name and the card number ending are non-null and non-empty; otherwise the list is
 * empty.
 */
package bbm.orderhistory.details.mapper

import com.velnerix.bbm.app.domain.model.orderhistory.OrderDetails
import app.order.items.LoyaltyCardItem

class LoyaltyCardSchemeMapper {
    fun map(orderDetails: OrderDetails): List<Any> {
        val itemList = mutableListOf<Any>()

        orderDetails.basket?.let { basket ->
            val loyaltyCardSchemeName = basket.loyaltyCardSchemeName
            val loyaltyCardNumberEnding = basket.loyaltyCardNumberEnding

            if (loyaltyCardSchemeName?.isNotEmpty() == true && loyaltyCardNumberEnding?.isNotEmpty() == true) {
                itemList.add(
                    LoyaltyCardItem(
                        loyaltyCardSchemeName = loyaltyCardSchemeName,
                        loyaltyCardNumberEnding = loyaltyCardNumberEnding
                    )
                )
            }
        }

        return itemList
    }

}
