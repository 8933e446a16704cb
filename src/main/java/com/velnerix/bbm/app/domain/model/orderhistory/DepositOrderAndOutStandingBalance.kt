/*
 * Flags whether an order is a deposit order and holds its deposit due, deposit paid and
 * outstanding balance.
 */
package com.velnerix.bbm.app.domain.model.orderhistory

import com.velnerix.bbm.app.domain.model.TotalValue

data class DepositOrderAndOutStandingBalance (
    val isDepositOrder:Boolean,
    val depositToPay: TotalValue,
    val depositPaid: TotalValue,
    val outStandingBalance: TotalValue
)
