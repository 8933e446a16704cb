/*
 * Holds a payment's totals, item count, transaction id and error code, each defaulting to null.
 */
package com.velnerix.bbm.app.domain.model.fendemex

data class PaymentInformation(
    val totalAmount: Double? = null,
    val totalAmountFormatted: String? = null,
    val totalItemCount: Int? = null,
    val transactionId: String? = null,
    val errorCode: String? = null
)
