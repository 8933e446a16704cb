/*
 * Immutable value that pairs a Double amount with its currency code.
 */
package com.velnerix.bbm.app.domain.model

data class TotalValue(
    val amount: Double,
    val currencyCode: String
)
