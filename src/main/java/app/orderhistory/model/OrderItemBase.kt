/*
 * Shared state for order-history list rows: action flags that default to true, quantity, status,
 * optional product fields, an optional lead time and a highlighted flag that defaults to false.
 */
package app.orderhistory.model

import app.order.items.OrderListItem
import com.velnerix.bbm.app.domain.model.LeadTime
import com.velnerix.bbm.app.domain.model.orderhistory.OrderStatus

abstract class OrderItemBase(
    val cancellable: Boolean = true,
    val returnable: Boolean = true,
    val trackable: Boolean = true,
    val quantity: Int,
    val orderStatus: OrderStatus,
    val productName: String?,
    val productCode: String?,
    val reference: String?,
    val leadTime: LeadTime? = null,
    val highlighted: Boolean = false
) : OrderListItem
