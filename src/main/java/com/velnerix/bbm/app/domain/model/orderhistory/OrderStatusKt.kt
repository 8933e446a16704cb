/*
 * Maps an internal status and an order type to the customer-facing OrderStatus, and names the Java
 * class OrderStatusKt rather than the default OrderStatusKtKt. Some internal states pick an order
 * or return variant from the type, while the rest map to one value whatever the type.
 */
@file:JvmName("OrderStatusKt")

package com.velnerix.bbm.app.domain.model.orderhistory

import com.velnerix.bbm.app.domain.model.InternalOrderStatus

/**
 * For example, SUBMITTED with a type other than ORDER gives RETURN_SUBMITTED, while SUBMITTED with
 * ORDER gives SUBMITTED.
 */
fun resolveOrderStatus(type: OrderType, internalStatus: InternalOrderStatus): OrderStatus = when (internalStatus) {
    InternalOrderStatus.SUBMITTED -> if (type == OrderType.ORDER) OrderStatus.SUBMITTED else OrderStatus.RETURN_SUBMITTED
    InternalOrderStatus.PROCESSING, InternalOrderStatus.PENDING_ACTION, InternalOrderStatus.ORDER_PROCESSING,
    InternalOrderStatus.CREATED_IN_OMS, InternalOrderStatus.SENT_TO_OMS, InternalOrderStatus.FAIL_SENT_TO_OMS,
    InternalOrderStatus.FAIL_RETURN_SENT_TO_OMS ->
        if (type == OrderType.ORDER) OrderStatus.PROCESSING else OrderStatus.RETURN_PROCESSING
    // Unlike COMPLETE below, this ignores the type, so a return also resolves to COMPLETE.
    InternalOrderStatus.NO_PENDING_ACTION -> OrderStatus.COMPLETE
    InternalOrderStatus.COMPLETE -> if (type == OrderType.ORDER) OrderStatus.COMPLETE else OrderStatus.RETURN_COMPLETE
    // This ignores the type too, so a return resolves to DISPATCHED rather than RETURN_DISPATCHED.
    InternalOrderStatus.DISPATCHED -> OrderStatus.DISPATCHED
    InternalOrderStatus.CANCELLED, InternalOrderStatus.REMOVED -> OrderStatus.CANCELED

    // These return-only states give a return status even when the type is ORDER.
    InternalOrderStatus.RETURN_SENT_TO_OMS, InternalOrderStatus.RETURN_CREATED_IN_OMS,
    InternalOrderStatus.RETURN_SUBMITTED, InternalOrderStatus.RSO_CREATED ->
        OrderStatus.RETURN_SUBMITTED
    InternalOrderStatus.PENDING_CUSTOMER_ACTION, InternalOrderStatus.FULL_RETURN -> OrderStatus.RETURN_PROCESSING
    InternalOrderStatus.RETURN_DISPATCHED -> OrderStatus.RETURN_DISPATCHED
    else -> OrderStatus.NOT_USED
}
