package com.velnerix.bbm.app.domain.model.orderhistory

import com.velnerix.bbm.app.domain.model.basket.Basket

/**
 * Data Class For the Order Details Data
 *
 */
data class OrderDetails (
        val orderType: OrderType,
        val basket: Basket?,
        val returnOrder: ReturnOrder?,
        val orderStatus: OrderStatus,
        val fulfilmentGroups: List<OrderFulfilmentGroup>,
        val paymentGroups: List<PaymentGroup>,
        val returnShippingGroups: List<ReturnShippingGroup>?,
        val allInvoicesCreated: Boolean,
        val invoices: List<Invoice>?,
        val depositOrderAndOutStandingBalance: DepositOrderAndOutStandingBalance?,
        val paymentUrl: String
)
