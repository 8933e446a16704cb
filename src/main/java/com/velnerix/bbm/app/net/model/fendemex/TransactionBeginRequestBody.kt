/*
 * Builds the Gson-serialized body that opens a retail transaction, pairing an ARTS header with a
 * PosLog transaction inside one Rts under "RTSTransactionBeginRequest". Unlike the suspend and
 * total bodies, it assembles the Rts by hand rather than through RtsRequestBodyBuilder. It does
 * this because the begin request needs the trade-customer lookup flag and a business-day date on
 * the transaction.
 */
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
            // The header's business unit takes the store id and "RetailStore" directly, while the
            // transaction below nests them in a UnitId. The header's workstation carries the
            // workstation number, while the transaction's carries the serial number. Both use the
            // workstation number as tillId.
            val artsHeader = ARTSHeader(
                    businessUnit = BusinessUnit(
                            value = sngStoreId,
                            typeCode = "RetailStore"
                    ),
                    dateTime = DateTime(dateTimeFormattedValue),
                    tillId = workstationNumber,
                    workstationId = WorkstationId(
                            value = workstationId,
                            workstationNumber = workstationNumber
                    )
            )

            // The transaction takes the date-only value, while the header carries the full
            // date-time. The operator label is fixed to "FendeMex App".
            val posLog = PosLog(Transaction(
                    businessUnit = BusinessUnit(
                            unitId = UnitId(
                                    value = sngStoreId,
                                    typeCode = "RetailStore"
                            )
                    ),
                    workstationId = WorkstationId(
                            value = workstationId,
                            serialNumber = serialNumber
                    ),
                    operatorId = OperatorId(
                            value = operatorId,
                            operatorName = "FendeMex App"
                    ),
                    businessDayDate = dateFormattedValue,
                    typeCode = "RetailTransaction",
                    lookupForTradeCustomerFlag = true,
                    tillId = workstationNumber
            ))

            // The header and the PosLog travel together, so a server reading either part sees the
            // same store, workstation and till.
            return TransactionBeginRequestBody(
                    rtsTransactionBeginRequest = Rts(
                            aRTSHeader = artsHeader,
                            posLog = posLog
                    )
            )
        }
    }
}
