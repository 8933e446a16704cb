/*
 * Order-history row for a home delivery: it forwards its flags, quantity, status and product
 * fields to OrderItemBase and reports the HOME_DELIVERY view type.
 */
package app.orderhistory.model

import app.order.items.OrderListItem.OrderItemType
import com.velnerix.bbm.app.domain.model.orderhistory.OrderStatus

/**
 * Highlighted is not accepted, so it stays false, and leadTime stays null.
 */
class HomeDeliveryItem(
    cancellable: Boolean,
    returnable: Boolean,
    trackable: Boolean,
    quantity: Int,
    orderStatus: OrderStatus,
    productName: String?,
    productCode: String?,
    reference: String?
) : OrderItemBase(
    cancellable = cancellable,
    returnable = returnable,
    trackable = trackable,
    quantity = quantity,
    orderStatus = orderStatus,
    productName = productName,
    productCode = productCode,
    reference = reference
) {
    override val itemViewType: OrderItemType = OrderItemType.HOME_DELIVERY
}
