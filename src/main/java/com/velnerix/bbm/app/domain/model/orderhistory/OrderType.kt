/*
 * Lists the kinds of order that a history summary can describe.
 */
package com.velnerix.bbm.app.domain.model.orderhistory

enum class OrderType {
    ORDER,
    RETURN,
    EXCHANGE,
    NOT_USED
}
