/*
 * Order-history row for a marketplace delivery. Unlike the other delivery rows, it forwards a
 * nullable lead time to OrderItemBase, and it reports MARKETPLACE_DELIVERY.
 */
package app.orderhistory.model

import app.order.items.OrderListItem.OrderItemType
import com.velnerix.bbm.app.domain.model.LeadTime
import com.velnerix.bbm.app.domain.model.orderhistory.OrderStatus

/**
 * Highlighted is not accepted, so OrderItemBase keeps it false.
 */
class MarketplaceDeliveryItem(
    cancellable: Boolean,
    returnable: Boolean,
    trackable: Boolean,
    quantity: Int,
    orderStatus: OrderStatus,
    productName: String?,
    productCode: String?,
    reference: String?,
    leadTime: LeadTime?
) : OrderItemBase(
    cancellable = cancellable,
    returnable = returnable,
    trackable = trackable,
    quantity = quantity,
    orderStatus = orderStatus,
    productName = productName,
    productCode = productCode,
    reference = reference,
    leadTime = leadTime
) {
    override val itemViewType: OrderItemType = OrderItemType.MARKETPLACE_DELIVERY
}
