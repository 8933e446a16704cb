package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.fendemex.atomic.ARTSHeader
import com.velnerix.bbm.app.net.model.fendemex.atomic.BusinessUnit
import com.velnerix.bbm.app.net.model.fendemex.atomic.DateTime
import com.velnerix.bbm.app.net.model.fendemex.atomic.OperatorId
import com.velnerix.bbm.app.net.model.fendemex.atomic.PosLog
import com.velnerix.bbm.app.net.model.fendemex.atomic.Rts
import com.velnerix.bbm.app.net.model.fendemex.atomic.Transaction
import com.velnerix.bbm.app.net.model.fendemex.atomic.UnitId

/**
 * Opening request of a transaction. Unlike the suspend and total bodies, it assembles the header
 * and PosLog itself instead of using RtsRequestBodyBuilder.
 */
data class TransactionBeginRequestBody(
    @SerializedName("RTSTransactionBeginRequest")
    val rtsTransactionBeginRequest: Rts
) {
    companion object {
        fun create(
                dateTimeFormattedValue: String,
                dateFormattedValue: String,
                sngStoreId: String,
                workstationId: String,
                workstationNumber: String,
                operatorId: String,
                serialNumber: String
        ): TransactionBeginRequestBody {
            // Store and workstation appear both here and in the transaction, nested differently.
            // The header uses retailStoreId and number, while the transaction uses UnitId and
            // serialNumber.
            val artsHeader = ARTSHeader(
                    businessUnit = BusinessUnit(
                            retailStoreId = sngStoreId,
                            unitType = "RetailStore"
                    ),
                    dateTime = DateTime(dateTimeFormattedValue),
                    version = workstationNumber,
                    workstationId = WorkstationId(
                            id = workstationId,
                            number = workstationNumber
                    )
            )

            // The transaction takes the date-only value, while the header carries the full
            // date-time. The operator label is fixed to "FendeMex App".
            val posLog = PosLog(Transaction(
                    businessUnit = BusinessUnit(
                            id = UnitId(
                                    id = sngStoreId,
                                    unitType = "RetailStore"
                            )
                    ),
                    workstationId = WorkstationId(
                            id = workstationId,
                            serialNumber = serialNumber
                    ),
                    operatorId = OperatorId(
                            id = operatorId,
                            operatorLabel = "FendeMex App"
                    ),
                    date = dateFormattedValue,
                    type = "RetailTransaction",
                    isTransactionModeTraining = true,
                    rTSTimeZoneId = workstationNumber
            ))

            // The header and PosLog are wrapped together in one Rts, sent under the
            // "RTSTransactionBeginRequest" key.
            return TransactionBeginRequestBody(
                    rtsTransactionBeginRequest = Rts(
                            arTSHeader = artsHeader,
                            posLog = posLog
                    )
            )
        }
    }
}
