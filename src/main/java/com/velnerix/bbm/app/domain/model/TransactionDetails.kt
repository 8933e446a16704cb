/*
 * Immutable record of one purchase, holding the store, line items, deposits, payments and taxes,
 * with nested types for store, item and payment rows.
 */
package com.velnerix.bbm.app.domain.model

data class TransactionDetails(
    val orderNumber: String,
    val purchaseDate: String,
    val store: Store,
    val loyaltyMembershipNumber: String,
    val lineItems: List<LineItem>,
    val currency: String,
    val deposits: List<Payment>,
    val totalAmount: Double,
    val subTotalAmount: Double,
    val payments: List<Payment>,
    val taxes: List<Payment>,
    val totalTaxAmount : Double,
) {

    data class Store(
        val address: String,
        val name: String,
        val telephone: String
    )

    /**
     * fullProduct is nullable, so callers must handle items that have no linked Product.
     */
    data class LineItem(
        val description: String,
        val ean: String,
        val price: Double,
        val quantity: Int,
        val fullProduct: Product?
    )

    /**
     * Deposits, payments and taxes all use this shape, and each row carries its own currency
     * string.
     */
    data class Payment(
        val paymentName: String,
        val paymentAmount: Double,
        val paymentCurrency: String
    )
}
