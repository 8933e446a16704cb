/*
 * Order-history row for a courier delivery: it adds a nullable courier code, forwards the shared
 * flags, status, product fields and highlighted to OrderItemBase, and reports COURIER_DELIVERY.
 */
package app.orderhistory.model

import app.order.items.OrderListItem.OrderItemType
import com.velnerix.bbm.app.domain.model.orderhistory.OrderStatus

/**
 * leadTime is not passed, so it is always null for this row.
 */
class CourierDeliveryItem(
    val courierCode: String?,
    cancellable: Boolean,
    returnable: Boolean,
    trackable: Boolean,
    quantity: Int,
    orderStatus: OrderStatus,
    productName: String?,
    productCode: String?,
    reference: String?,
    highlighted: Boolean
) : OrderItemBase(
    cancellable = cancellable,
    returnable = returnable,
    trackable = trackable,
    quantity = quantity,
    orderStatus = orderStatus,
    productName = productName,
    productCode = productCode,
    reference = reference,
    highlighted = highlighted
) {
    override val itemViewType: OrderItemType = OrderItemType.COURIER_DELIVERY
}
