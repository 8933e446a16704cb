/*
 * Translates an internal status plus order type into the order-history OrderStatus; some statuses
 * split on ORDER versus any other type, and unlisted ones become NOT_USED.
 */
@file:JvmName("OrderStatusKt")

package com.velnerix.bbm.app.domain.model.orderhistory

import com.velnerix.bbm.app.domain.model.InternalOrderStatus
import com.velnerix.bbm.app.domain.model.InternalOrderStatus.*

fun resolveOrderStatus(type: OrderType, internalStatus: InternalOrderStatus) = when (internalStatus) {
    SUBMITTED -> when {
        type == OrderType.ORDER -> OrderStatus.SUBMITTED
        else -> OrderStatus.RETURN_SUBMITTED
    }

    // Failed sends to OMS still show as processing.
    PROCESSING, PENDING_ACTION, ORDER_PROCESSING, CREATED_IN_OMS, SENT_TO_OMS, FAIL_SENT_TO_OMS, FAIL_RETURN_SENT_TO_OMS -> when {
        type == OrderType.ORDER -> OrderStatus.PROCESSING
        else -> OrderStatus.RETURN_PROCESSING
    }

    DISPATCHED -> OrderStatus.DISPATCHED

    REMOVED, CANCELLED -> OrderStatus.CANCELED

    // Becomes COMPLETE for every type, unlike COMPLETE below, which gives RETURN_COMPLETE for
    // non-ORDER types.
    NO_PENDING_ACTION -> OrderStatus.COMPLETE
    COMPLETE -> when {
        type == OrderType.ORDER -> OrderStatus.COMPLETE
        else -> OrderStatus.RETURN_COMPLETE
    }

    // These ignore the type, so even an ORDER shows them as return statuses.
    RETURN_SENT_TO_OMS, RETURN_CREATED_IN_OMS, RETURN_SUBMITTED, RSO_CREATED -> OrderStatus.RETURN_SUBMITTED

    PENDING_CUSTOMER_ACTION, FULL_RETURN -> OrderStatus.RETURN_PROCESSING

    RETURN_DISPATCHED -> OrderStatus.RETURN_DISPATCHED

    else -> OrderStatus.NOT_USED
}
