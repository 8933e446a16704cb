/*
 * Order-history row for a transport-company delivery. It adds a nullable tracking number and
 * carrier name, forwards the shared OrderItemBase fields including highlighted, and reports
 * TRANSPORT_COMPANY_DELIVERY.
 */
package app.orderhistory.model

import app.order.items.OrderListItem.OrderItemType
import com.velnerix.bbm.app.domain.model.orderhistory.OrderStatus

/**
 * leadTime is not passed, so it is always null for this row.
 */
class TransportCompanyDeliveryItem(
    val trackingNumber: String?,
    val carrierName: String?,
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

    override val itemViewType = OrderItemType.TRANSPORT_COMPANY_DELIVERY
}
