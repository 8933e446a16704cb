/*
 * Order list row describing a card payment. It adds nullable card number, type, expiry, billing
 * address and customer name to the fields of the plain payment row, and its view type is always
 * payment card.
 */
package app.order.items

import com.velnerix.bbm.app.domain.model.orderhistory.OrderValue

data class PaymentCardItem(
        val paymentMethod: String,
        val paymentLabel: String,
        val paymentValue: OrderValue,
        val paymentCardNumber: String?,
        val paymentCardType: String?,
        val paymentCardExpiry: String?,
        val paymentCardBillingAddress: String?,
        val customerName: String?,
        val isAwaitingPayment: Boolean
) : OrderListItem {
    override val itemViewType = OrderListItem.OrderItemType.PAYMENT_CARD
}
