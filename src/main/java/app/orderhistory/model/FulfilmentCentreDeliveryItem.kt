/*
 * Order-history row for a fulfilment-centre delivery: it adds a nullable centre code, forwards the
 * shared flags, status, product fields and highlighted to OrderItemBase, and reports
 * FULFILMENT_CENTER_DELIVERY.
 */
package app.orderhistory.model

import app.order.items.OrderListItem.OrderItemType
import com.velnerix.bbm.app.domain.model.orderhistory.OrderStatus

/**
 * leadTime is not passed, so it is always null here.
 */
class FulfilmentCentreDeliveryItem(
    val fulfilmentCentreCode: String?,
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
    override val itemViewType: OrderItemType = OrderItemType.FULFILMENT_CENTER_DELIVERY
}
