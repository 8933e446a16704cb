/*
 * Customer-facing order states; resolveOrderStatus yields NOT_USED for any internal status it does
 * not list.
 */
package com.velnerix.bbm.app.domain.model.orderhistory

enum class OrderStatus {
    SUBMITTED,
    PROCESSING,
    DISPATCHED,
    COMPLETE,
    CANCELED,
    RETURN_DISPATCHED,
    RETURN_PROCESSING,
    RETURN_SUBMITTED,
    RETURN_COMPLETE,
    NOT_USED
}
