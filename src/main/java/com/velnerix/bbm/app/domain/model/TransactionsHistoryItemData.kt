/*
 * Flat summary row for one transaction, with the store as plain text and one amount.
 */
package com.velnerix.bbm.app.domain.model

data class TransactionsHistoryItemData(
    val transactionID: String,
    val transactionNumber: String,
    val purchaseDate: String,
    val store: String,
    val currencyCode: String,
    val amount: Double
)
