/*
 * Holds the display state for an order list header row, with a nullable collect date and store
 * name. Unlike the other rows, its view type is passed in by the caller.
 */
package app.order.items

import com.velnerix.bbm.app.domain.model.orderhistory.OrderStatus

data class ClickCollectHeaderItem(
    val headerVisible: Boolean,
    val dateVisible: Boolean,
    val itemQuantity: Int,
    val orderStatus: OrderStatus,
    val isAwaitingPayment: Boolean,
    val collectDate: String?,
    val storeName: String?,
    override val itemViewType: OrderListItem.OrderItemType
) : OrderListItem
