/*
 * Totals for one return order, with its refund amounts as Doubles in one currency, plus the items
 * returned.
 */
package com.velnerix.bbm.app.domain.model.orderhistory

data class ReturnOrder(
        val returnOrderId: String,
        val totalQuantity: Int,
        val totalRefund: Double,
        val subTotalRefund: Double,
        val deliveryRefund: Double,
        val currencyCode: String,
        val returnItems: List<ReturnItem>
)
