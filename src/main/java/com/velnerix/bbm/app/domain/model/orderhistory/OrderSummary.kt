/*
 * Immutable record of one order's history header, with its amount as a Double beside a separate
 * currency code, plus its invoices.
 */
package com.velnerix.bbm.app.domain.model.orderhistory

import java.util.Date

data class OrderSummary(
    val orderType: OrderType,
    val orderNumber: String,
    val orderStatus: OrderStatus,
    val paymentRequired: Boolean,
    val submittedDate: Date,
    val orderAmount: Double,
    val currencyCode: String,
    val allInvoicesCreated: Boolean,
    val invoices: List<Invoice>
)
