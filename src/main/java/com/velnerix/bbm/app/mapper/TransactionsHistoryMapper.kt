/*
 * Converts a transactions history response into a list of history items. Each item's purchase time
 * and date are formatted into one localized string.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.TransactionsHistoryItemData
import com.velnerix.bbm.app.net.model.transactions.TransactionsHistoryResponse
import com.velnerix.bbm.app.utils.DateFormatter2

class TransactionsHistoryMapper(private val localizedDateFormatter: DateFormatter2) {
    fun toTransactionsHistory(response: TransactionsHistoryResponse): List<TransactionsHistoryItemData> {
        // One history item is produced per response entry, in the same order. An empty data list
        // gives an empty result.
        return response.data.map {
            TransactionsHistoryItemData(
                it.id,
                it.attributes.transactionNumber,
                localizedDateFormatter.formatPurchaseDateTime(
                    it.attributes.purchaseTime,
                    it.attributes.purchaseDate
                ),
                it.attributes.store,
                it.attributes.currency,
                it.attributes.totalAmountIncVat
            )
        }
    }
}
