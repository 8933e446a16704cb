/*
 * Order list row for a payment line with an optional card number. One flag records whether the
 * amount is awaiting payment and another whether it gets a minus sign prefix.
 */
package app.order.items

import com.velnerix.bbm.app.domain.model.orderhistory.OrderValue

data class PaymentItem(
    val paymentMethod: String,
    val paymentLabel: String,
    val paymentValue: OrderValue,
    val paymentCardNumber: String?,
    val isAwaitingPayment: Boolean,
    val showMinusSignAsAmountPrefix: Boolean
) : OrderListItem {
    override val itemViewType = OrderListItem.OrderItemType.PAYMENT
}
