/*
 * One payment on an order, with optional card details and its value.
 */
package com.velnerix.bbm.app.domain.model.orderhistory

data class PaymentGroup(
    val paymentMethod: String,
    val cardInformation: CardInformation?,
    val value: OrderValue,
    val isAwaitingPayment: Boolean
)
