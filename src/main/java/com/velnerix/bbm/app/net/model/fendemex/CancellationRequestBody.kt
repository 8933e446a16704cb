/*
 * Builds the JSON body for a single line-item cancel request, placed under the
 * RTSLineItemCancelRequest key through Gson's SerializedName. Callers use only create. It sends
 * its flat arguments to getArtsHeader for the header and to getPosLog for the transaction log.
 * getPosLog builds the item through getCustomerOrderTransaction and getSale. No state is kept
 * between calls: each nested object is built fresh from the arguments and the companion constants.
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.fendemex.atomic.ARTSHeader
import com.velnerix.bbm.app.net.model.fendemex.atomic.BusinessUnit
import com.velnerix.bbm.app.net.model.fendemex.atomic.CustomerOrderTransaction
import com.velnerix.bbm.app.net.model.fendemex.atomic.DateTime
import com.velnerix.bbm.app.net.model.fendemex.atomic.ItemId
import com.velnerix.bbm.app.net.model.fendemex.atomic.LineItem
import com.velnerix.bbm.app.net.model.fendemex.atomic.OperatorId
import com.velnerix.bbm.app.net.model.fendemex.atomic.PosLog
import com.velnerix.bbm.app.net.model.fendemex.atomic.Rts
import com.velnerix.bbm.app.net.model.fendemex.atomic.Sale
import com.velnerix.bbm.app.net.model.fendemex.atomic.Transaction
import com.velnerix.bbm.app.net.model.fendemex.atomic.UnitId

/**
 * Only the serialized key tells this body apart, because the same Rts envelope is also used for
 * the change-quantity and response models in this package.
 */
data class CancellationRequestBody(
    @SerializedName("RTSLineItemCancelRequest")
    val rTSLineItemCancelRequest: Rts
) {
    companion object {

        /**
         * These fixed values go into every line item built here: the cancel flag is false, the
         * cashier age bypass is off and the required age is 0.
         */
        private const val LINE_ITEM_CANCEL_FLAG = false
        private const val LINE_ITEM_AGE_RESTRICTION_BY_PASS_BY_CASHIER = false
        private const val LINE_ITEM_REQUIRED_AGE = 0

        /**
         * The store id is sent as a plain value with type RetailStore. workstationNumber fills two
         * fields, tillId and the number inside WorkstationId.
         */
        private fun getArtsHeader(
            sngStoreId: String,
            dateTimeFormattedValue: String,
            workstationNumber: String,
            workstationId: String
        ): ARTSHeader {
            return ARTSHeader(
                businessUnit = BusinessUnit(
                    value = sngStoreId,
                    typeCode = "RetailStore"
                ),
                dateTime = DateTime(value = dateTimeFormattedValue),
                tillId = workstationNumber,
                workstationId = WorkstationId(workstationId, workstationNumber = workstationNumber)
            )
        }

        /**
         * Wraps exactly one LineItem in a new list, so each request names one item. sequenceNumber
         * is passed through unchanged, so the caller picks which line the request refers to.
         */
        private fun getCustomerOrderTransaction(eanStringValue: String, sequenceNumber: Int) =
            CustomerOrderTransaction(
                lineItem = arrayListOf(
                    LineItem(
                        sequenceNumber = sequenceNumber,
                        cancelFlag = LINE_ITEM_CANCEL_FLAG,
                        sale = getSale(eanStringValue),
                        requiredAge = LINE_ITEM_REQUIRED_AGE
                    )
                )
            )

        /**
         * Unlike the header, the store id sits inside a nested UnitId here, and WorkstationId
         * carries serialNumber instead of the workstation number. transactionId may be null and is
         * handed on as it is.
         */
        private fun getPosLog(
            sngStoreId: String,
            workstationId: String,
            serialNumber: String,
            workstationNumber: String,
            operatorId: String,
            dateFormattedValue: String,
            transactionId: String?,
            eanStringValue: String,
            sequenceNumber: Int
        ) = PosLog(
            transaction = Transaction(
                businessUnit = BusinessUnit(
                    unitId = UnitId(sngStoreId, typeCode = "RetailStore")
                ),
                workstationId = WorkstationId(workstationId, serialNumber = serialNumber),
                operatorId = OperatorId(operatorId, "FendeMex App"),
                businessDayDate = dateFormattedValue,
                typeCode = "RetailTransaction",
                transactionId = transactionId,
                customerOrderTransaction = getCustomerOrderTransaction(eanStringValue, sequenceNumber),
                lookupForTradeCustomerFlag = true,
                tillId = workstationNumber
            )
        )

        /**
         * Only the EAN varies here, and no Quantity is set.
         */
        private fun getSale(eanStringValue: String) = Sale(
            ageRestrictionByPassByCashier = LINE_ITEM_AGE_RESTRICTION_BY_PASS_BY_CASHIER,
            nonDiscountableFlag = false,
            itemId = ItemId(value = eanStringValue)
        )

        /**
         * dateTimeFormattedValue goes to the header and dateFormattedValue becomes
         * businessDayDate. Most arguments are Strings, so swapping two of them compiles but sends
         * the wrong values.
         */
        fun create(
            dateTimeFormattedValue: String,
            dateFormattedValue: String,
            sngStoreId: String,
            workstationId: String,
            workstationNumber: String,
            serialNumber: String,
            transactionId: String?,
            operatorId: String,
            eanStringValue: String,
            sequenceNumber: Int

        ): CancellationRequestBody {
            // getPosLog is called by position, and its parameter order differs from create's, so
            // any new argument must go in the matching slot.
            return CancellationRequestBody(
                rTSLineItemCancelRequest = Rts(
                    aRTSHeader = getArtsHeader(
                        sngStoreId = sngStoreId,
                        dateTimeFormattedValue = dateTimeFormattedValue,
                        workstationNumber = workstationNumber,
                        workstationId = workstationId
                    ),
                    posLog = getPosLog(sngStoreId, workstationId, serialNumber, workstationNumber, operatorId, dateFormattedValue, transactionId, eanStringValue, sequenceNumber)
                )

            )
        }
    }
}
