/*
 * Builds the Gson-serialized body that asks the server to total the current transaction. All
 * identifiers come from the ScanAndGoLocalState passed in, and both timestamps come from the
 * current clock through the given formatter. The result is passed to RtsRequestBodyBuilder and
 * wrapped under "RTSTransactionTotalRequest".
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.fendemex.atomic.Rts
import com.velnerix.bbm.app.net.model.fendemex.builder.RtsRequestBodyBuilder
import com.velnerix.bbm.app.utils.DateFormatter2
import localstate.ScanAndGoLocalState
import java.util.Date

data class TransactionTotalRequestBody(
    @SerializedName("RTSTransactionTotalRequest")
    val rtsTransactionTotalRequest: Rts
) {
    companion object {
        fun create(fendeMexLocalState: ScanAndGoLocalState, localizedDateFormatter: DateFormatter2): TransactionTotalRequestBody {
            // The full date-time and the ISO date-only value are formatted separately, each from
            // its own Date() read.
            val dateTimeFormattedValue = localizedDateFormatter.formatDateTime(Date())
            val dateFormattedValue = localizedDateFormatter.formatIsoDate(Date())

            val workstationId = fendeMexLocalState.workstationId
            val workstationNumber = fendeMexLocalState.workstationNumber
            val serialNumber = fendeMexLocalState.serialNumber
            val operatorId = fendeMexLocalState.operatorId
            val transactionId = fendeMexLocalState.transactionId

            // The customerOrderTransaction argument that the suspend request supplies is omitted
            // here, so the builder's own default for it applies.
            return TransactionTotalRequestBody(
                RtsRequestBodyBuilder.build(
                    sngStoreId = fendeMexLocalState.storeId,
                    dataTimeFormattedValue = dateTimeFormattedValue,
                    dateFormattedValue = dateFormattedValue,
                    workstationId = workstationId,
                    workstationNumber = workstationNumber,
                    operatorId = operatorId,
                    transactionId = transactionId,
                    serialNumber = serialNumber
                )
            )
        }
    }
}
