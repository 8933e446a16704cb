/*
 * Builds the Gson-serialized body for suspending a checkout transaction. create forwards the
 * store, workstation, operator, serial and transaction identifiers and the caller's pre-formatted
 * timestamps to RtsRequestBodyBuilder, then wraps the resulting Rts under the
 * "RTSTransactionSuspendRequest" key. It also attaches a customer order transaction with all four
 * sale flags set to false. That transaction reuses the transaction id as its cart identifier and
 * carries an operator intervention list only when a basket re-scan is asked for.
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.fendemex.atomic.CustomerOrderTransaction
import com.velnerix.bbm.app.net.model.fendemex.atomic.OperatorIntervention
import com.velnerix.bbm.app.net.model.fendemex.atomic.Rts
import com.velnerix.bbm.app.net.model.fendemex.builder.RtsRequestBodyBuilder

data class SuspendCheckoutRequestBody(
    @SerializedName("RTSTransactionSuspendRequest")
    val rTSTransactionSuspendRequest: Rts
) {
    companion object {
        /**
         * transactionId may be null, and the same value feeds both the transaction id and
         * cartIdentifier, so a null leaves both unset.
         */
        fun create(sngStoreId: String,
                   dataTimeFormattedValue: String,
                   dateFormattedValue: String,
                   workstationId: String,
                   workstationNumber: String,
                   operatorId: String,
                   transactionId: String?,
                   serialNumber: String,
                   shouldRescanBasket: Boolean
        ): SuspendCheckoutRequestBody {
            return SuspendCheckoutRequestBody(
                RtsRequestBodyBuilder.build(
                    sngStoreId = sngStoreId,
                    dataTimeFormattedValue = dataTimeFormattedValue,
                    dateFormattedValue = dateFormattedValue,
                    workstationId = workstationId,
                    workstationNumber = workstationNumber,
                    operatorId = operatorId,
                    transactionId = transactionId,
                    serialNumber = serialNumber,
                    customerOrderTransaction = CustomerOrderTransaction(
                        mixedBasketFlag = false,
                        partialPaymentFlag = false,
                        partialRefundFlag = false,
                        giftCardSaleFlag = false,
                        cartIdentifier = transactionId,
                        operatorInterventions = fetchInterventions(shouldRescanBasket)
                    )
                )
            )
        }

        // Asks for a deferred basket re-scan only when one is required
        private fun fetchInterventions(shouldRescanBasket: Boolean) = if (shouldRescanBasket) {
            // A single intervention with value 1 is the whole list in the re-scan case.
            arrayListOf(
                OperatorIntervention(
                    reason = "BasketReScan",
                    lineApprovalCode = "Deferred",
                    value = 1
                )
            )
        } else {
            // The result is null rather than an empty list, so no intervention list is carried
            // when no re-scan is needed.
            null
        }
    }
}
