/*
 * Money amount kept as text, paired with its currency code.
 */
package com.velnerix.bbm.app.domain.model.orderhistory

data class OrderValue(
        val amount : String,
        val currencyCode: String
)
