/*
 * Builds a TransactionDetails model from a transaction details response. Dates go through the
 * localized formatter and each line item's product goes through ProductMapper. Monetary rows for
 * deposits, payments and taxes all take the transaction's currency. Totals are derived from the
 * response amounts.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.TransactionDetails
import com.velnerix.bbm.app.net.model.transactions.TransactionDetailsResponse
import com.velnerix.bbm.app.utils.DateFormatter2

class TransactionDetailsMapper(
    private val localizedDateFormatter: DateFormatter2,
    private val productMapper: ProductMapper
) {
    private fun formatAddress(store: TransactionDetailsResponse.Data.Attributes.Store): String {
        // Blank lines are dropped first. Every remaining line except the last ends with a newline,
        // and the last is prefixed with the postal code. For example, ["1 High St", "", "Town"]
        // with "AB1" gives "1 High St\nAB1 - Town". An empty address gives "".
        return store.address
            .filterNot { it.isBlank() }
            .mapIndexed { index, line ->
                if (index != store.address.filterNot { it.isBlank() }.lastIndex) {
                    "$line\n"
                } else {
                    "${store.postalCode} - $line"
                }
            }
            .joinToString("")
    }

    fun toTransactionDetails(response: TransactionDetailsResponse): TransactionDetails {
        val receiptNumber = response.data.attributes.transactionNumber
        // The purchase time and date are combined into one display string by the formatter.
        val date = localizedDateFormatter.formatPurchaseDateTime(
            response.data.attributes.purchaseTime,
            response.data.attributes.purchaseDate
        )
        val store = TransactionDetails.Store(
            response.data.attributes.store.let { formatAddress(it) },
            response.data.attributes.store.name,
            response.data.attributes.store.telephone
        )
        val cardNumber = response.data.attributes.loyaltyCardNumber
        // Line items keep the response order, and each item's product is converted by
        // ProductMapper.
        val products = response.data.attributes.lineItems.map {
            TransactionDetails.LineItem(
                it.description,
                it.ean,
                it.totalPriceIncVat,
                it.quantity,
                productMapper.toProduct(it.product)
            )
        }
        val currency = response.data.attributes.currency
        val deposits = response.data.attributes.deposits.map {
            TransactionDetails.Payment(
                it.description,
                it.amount,
                response.data.attributes.currency
            )
        }
        val totalAmount = response.data.attributes.totalAmountIncVat
        // The subtotal is the total plus the returns total. For example, 50 and 5 give 55.
        val returnAmount =
            response.data.attributes.totalAmountIncVat + response.data.attributes.totalReturnsIncVat
        val payments = response.data.attributes.payments.map {
            TransactionDetails.Payment(it.tenderType, it.amount, response.data.attributes.currency)
        }
        // Only the amounts are kept here, and their sum becomes totalTaxAmount. An empty tax list
        // sums to zero.
        val vatTotal = response.data.attributes.taxDetails.map { it.amount }
        // Each tax row is labelled with the string form of its rate.
        val taxDetails = response.data.attributes.taxDetails.map {
            TransactionDetails.Payment(it.rate.toString(), it.amount, response.data.attributes.currency)
        }
        return TransactionDetails(
            orderNumber = receiptNumber,
            purchaseDate = date,
            store = store,
            loyaltyMembershipNumber = cardNumber,
            lineItems = products,
            currency = currency,
            deposits = deposits,
            totalAmount = totalAmount,
            subTotalAmount = returnAmount,
            payments = payments,
            taxes = taxDetails,
            totalTaxAmount = vatTotal.sum()

        )
    }
}
