/*
 * Builds the JSON body for voiding a transaction. The single field is written under the key
 * "RTSTransactionVoidRequest", and a factory maps flat string arguments into a nested header and
 * POS-log structure. The store id and the workstation number each appear twice, once in the header
 * and again inside the transaction, so both copies always come from the same argument.
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.fendemex.atomic.ARTSHeader
import com.velnerix.bbm.app.net.model.fendemex.atomic.BusinessUnit
import com.velnerix.bbm.app.net.model.fendemex.atomic.CustomerOrderTransaction
import com.velnerix.bbm.app.net.model.fendemex.atomic.DateTime
import com.velnerix.bbm.app.net.model.fendemex.atomic.OperatorId
import com.velnerix.bbm.app.net.model.fendemex.atomic.PosLog
import com.velnerix.bbm.app.net.model.fendemex.atomic.Reason
import com.velnerix.bbm.app.net.model.fendemex.atomic.Rts
import com.velnerix.bbm.app.net.model.fendemex.atomic.Transaction
import com.velnerix.bbm.app.net.model.fendemex.atomic.UnitId

data class TransactionVoidRequestBody(
    @SerializedName("RTSTransactionVoidRequest")
    val rTSTransactionVoidRequest: Rts
) {
    companion object {
        /**
         * The header carries the full timestamp but the transaction carries only the business day,
         * so callers pass both formatted strings. The store id goes into BusinessUnit.value in the
         * header but into a UnitId inside the transaction. workstationNumber fills both tillId
         * fields and the header's WorkstationId, while serialNumber appears only in the
         * transaction's WorkstationId. transactionId is the only nullable argument and is passed
         * through unchanged. The operator name and type codes are fixed literals.
         */
        fun create(
            dateTimeFormattedValue: String,
            dateFormattedValue: String,
            sngStoreId: String,
            workstationId: String,
            workstationNumber: String,
            operatorId: String,
            serialNumber: String,
            transactionId: String?,
            reason: String
        ): TransactionVoidRequestBody = TransactionVoidRequestBody(
            Rts(
                aRTSHeader = ARTSHeader(
                    businessUnit = BusinessUnit(
                        value = sngStoreId,
                        typeCode = "RetailStore"
                    ),
                    dateTime = DateTime(value = dateTimeFormattedValue),
                    tillId = workstationNumber,
                    workstationId = WorkstationId(
                        value = workstationId,
                        workstationNumber = workstationNumber
                    )
                ),
                posLog = PosLog(
                    transaction = Transaction(
                        businessUnit = BusinessUnit(unitId = UnitId(sngStoreId, "RetailStore")),
                        workstationId = WorkstationId(value = workstationId, serialNumber = serialNumber),
                        operatorId = OperatorId(value = operatorId, operatorName = "FendeMex App"),
                        businessDayDate = dateFormattedValue,
                        typeCode = "RetailTransaction",
                        transactionId = transactionId,
                        tillId = workstationNumber,
                        customerOrderTransaction = CustomerOrderTransaction(
                            reason = Reason(value = reason)
                        )
                    )
                )
            )
        )
    }
}
