/*
 * Holds one tax entry's type, amount and rate; all three are non-null.
 */
package com.velnerix.bbm.app.net.model.product

data class Tax(
    val type: String,
    val amount: Double,
    val rate: Double
)
