/*
 * Turns an order's basket into the ordered price-summary rows: subtotal, one row per applied
 * promotion, delivery cost, an optional pay-on-delivery charge, then total. The private helper
 * appends into the same list, so its row falls between delivery and total. An order with no basket
 * yields an empty list.
 */
package bbm.orderhistory.details.mapper

import bbm.orderhistory.R
import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.domain.model.orderhistory.OrderDetails
import com.velnerix.bbm.app.mapper.payment.PaymentMethod
import com.velnerix.bbm.app.mapper.payment.PaymentMethodParser
import app.order.items.DeliveryCostOrRefundItem
import app.order.items.PayOnDeliveryItem
import app.order.items.PromotionItem as PromotionItem2
import app.order.items.SubTotalPriceItem
import app.order.items.TotalPriceOrRefundItem

class BasketSummaryMapper {
    fun buildBasketSummary(orderDetails: OrderDetails): List<Any> = mutableListOf<Any>().apply {
        orderDetails.basket?.let { basket ->
            add(SubTotalPriceItem(basket.subTotalGrossAmount, basket.currencyCode))

            // Promotions that are not applied are dropped, and each applied one becomes its own
            // row in basket order.
            basket.promotions
                .filter { it.isApplied }
                .forEach { promotion ->
                    add(
                        PromotionItem2(promotion.currencyCode, promotion.description, promotion.saving)
                    )
                }

            add(DeliveryCostOrRefundItem(R.string.Y, basket.totalDeliveryChargeAmount, basket.currencyCode))

            addPayOnDeliveryCharge(orderDetails, basket, this)

            add(TotalPriceOrRefundItem(R.string.Z, basket.totalAmount, basket.currencyCode))
        }
    }

    private fun addPayOnDeliveryCharge(
        orderDetails: OrderDetails,
        basket: Basket,
        list: MutableList<Any>
    ) {
        // This is true if any payment group parses to pay-on-delivery, so an order with no payment
        // groups gets no charge row.
        val isPayOnDelivery = orderDetails.paymentGroups.any {
            PaymentMethodParser.parse(it.paymentMethod) == PaymentMethod.PAY_ON_DELIVERY
        }

        if (isPayOnDelivery) {
            // The row is also skipped when the basket has no service charge, even for a
            // pay-on-delivery order.
            basket.payOnDeliveryServiceCharge
                ?.let {
                    list.add(PayOnDeliveryItem(R.string.g, it.toDouble(), basket.currencyCode))
                }
        }
    }
}
