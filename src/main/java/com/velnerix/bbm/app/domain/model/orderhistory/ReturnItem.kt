/*
 * One returned product line, holding the product, its quantity and a Double display price with its
 * currency.
 */
package com.velnerix.bbm.app.domain.model.orderhistory

import com.velnerix.bbm.app.domain.model.Product

data class ReturnItem(
        val returnItemId: String,
        val displayPrice: Double,
        val currencyCode: String,
        val quantity: Int,
        val product: Product
)
