/*
 * Builds the Gson body that asks the server to resume a transaction, under the
 * RTSResumeTransactionRequest key, as an ARTS header plus a POS log holding one Transaction.
 * create takes preformatted strings and identifiers and places the store id twice: directly on the
 * header's BusinessUnit and inside a UnitId on the transaction's BusinessUnit, both typed as a
 * retail store. The workstation id also appears in both parts, paired with the workstation number
 * in the header and with the serial number in the transaction.
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.fendemex.FendeMexConstants.OPERATOR_TYPE_SCAN_AND_GO_APP
import com.velnerix.bbm.app.net.model.fendemex.FendeMexConstants.TYPE_CODE_RETAIL_STORE
import com.velnerix.bbm.app.net.model.fendemex.atomic.ARTSHeader
import com.velnerix.bbm.app.net.model.fendemex.atomic.BusinessUnit
import com.velnerix.bbm.app.net.model.fendemex.atomic.DateTime
import com.velnerix.bbm.app.net.model.fendemex.atomic.OperatorId
import com.velnerix.bbm.app.net.model.fendemex.atomic.PosLog
import com.velnerix.bbm.app.net.model.fendemex.atomic.Rts
import com.velnerix.bbm.app.net.model.fendemex.atomic.Transaction
import com.velnerix.bbm.app.net.model.fendemex.atomic.UnitId

data class ResumeCheckoutRequestBody(
    @SerializedName("RTSResumeTransactionRequest") val rtsResumeTransactionRequest: Rts
) {
    companion object {
        /**
         * workstationNumber and transactionId may be null and are passed through unchanged, so a
         * null number reaches both till ids and the header WorkstationId. dataTimeFormattedValue
         * becomes the header DateTime and dateFormattedValue the businessDayDate, with no parsing
         * or checking here.
         */
        fun create(
            dataTimeFormattedValue: String,
            sngStoreId: String,
            workstationId: String,
            workstationNumber: String?,
            serialNumber: String,
            dateFormattedValue: String,
            operatorId: String,
            transactionId: String?
        ): ResumeCheckoutRequestBody {
            // The operator is always named with the app operator constant, and
            // lookupForTradeCustomerFlag is always true; no line items or typeCode are set on this
            // transaction.
            return ResumeCheckoutRequestBody(
                Rts(
                    ARTSHeader(
                        businessUnit = BusinessUnit(
                            value = sngStoreId,
                            typeCode = TYPE_CODE_RETAIL_STORE
                        ),
                        dateTime = DateTime(
                            dataTimeFormattedValue
                        ),
                        tillId = workstationNumber,
                        workstationId = WorkstationId(
                            value = workstationId,
                            workstationNumber = workstationNumber
                        )
                    ), PosLog(
                        transaction = Transaction(
                            businessUnit = BusinessUnit(
                                unitId = UnitId(
                                    value = sngStoreId,
                                    typeCode = TYPE_CODE_RETAIL_STORE
                                )
                            ),
                            workstationId = WorkstationId(
                                value = workstationId,
                                serialNumber = serialNumber
                            ),
                            businessDayDate = dateFormattedValue,
                            transactionId = transactionId,
                            operatorId = OperatorId(
                                value = operatorId,
                                operatorName = OPERATOR_TYPE_SCAN_AND_GO_APP
                            ),
                            lookupForTradeCustomerFlag = true,
                            tillId = workstationNumber
                        )
                    )
                )
            )
        }
    }
}
