/*
 * Builds the JSON body that sets the quantity of one line item, placed under the
 * RTSLineItemChangeQuantityRequest key. create builds the header and the transaction log inline
 * from its arguments. It gets the single LineItem from getCustomerOrderTransaction, which carries
 * the EAN, the count and fixed entry settings. The header and transaction fields are filled the
 * same way as in the cancel builder.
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
import com.velnerix.bbm.app.net.model.fendemex.atomic.Quantity
import com.velnerix.bbm.app.net.model.fendemex.atomic.Rts
import com.velnerix.bbm.app.net.model.fendemex.atomic.Sale
import com.velnerix.bbm.app.net.model.fendemex.atomic.Transaction
import com.velnerix.bbm.app.net.model.fendemex.atomic.UnitId

/**
 * The JSON key decides what the server receives, not the property name. The property is a var, so
 * the envelope can be replaced after create.
 */
data class ChangeProductCountRequestBody(
    @SerializedName("RTSLineItemChangeQuantityRequest")
    var rtsLineItemChangeProductCountResponse: Rts
) {
    companion object {

        /**
         * These fixed values go into every line built here: not cancelled, no age bypass, required
         * age 0, entry method keyed and action add.
         */
        private const val PRODUCT_CANCEL_FLAG = false
        private const val AGE_RESTRICTION = false
        private const val ENTRY_METHOD_KEYED = "keyed"
        private const val ACTION_ADD = "add"
        private const val REQUIRED_AGE = 0

        /**
         * Returns one LineItem despite its name. The count becomes Quantity.value, so a count of 3
         * sends quantity 3 for that EAN, always with action add.
         */
        private fun getCustomerOrderTransaction(sequenceNumber: Int, itemEan: String, count: Int) =
            LineItem(
                sequenceNumber = sequenceNumber,
                cancelFlag = PRODUCT_CANCEL_FLAG,
                sale = Sale(
                    ageRestrictionByPassByCashier = AGE_RESTRICTION,
                    nonDiscountableFlag = false,
                    itemId = ItemId(value = itemEan),
                    quantity = Quantity(value = count)
                ),
                requiredAge = REQUIRED_AGE,
                entryMethod = ENTRY_METHOD_KEYED,
                action = ACTION_ADD
            )

        /**
         * Its parameter order differs from the cancel builder's create even where the names match,
         * so positional calls must follow this signature.
         */
        fun create(
            sngStoreId: String,
            dateTimeFormattedValue: String,
            dateFormattedValue: String,
            workstationId: String,
            workstationNumber: String,
            operatorId: String,
            transactionId: String?,
            serialNumber: String,
            sequenceNumber: Int,
            itemEan: String,
            count: Int
        ): ChangeProductCountRequestBody {

            // Here both tillId and WorkstationId take workstationNumber, while the transaction
            // below puts serialNumber into WorkstationId.
            val header = ARTSHeader(
                businessUnit = BusinessUnit(value = sngStoreId, typeCode = "RetailStore"),
                dateTime = DateTime(value = dateTimeFormattedValue),
                tillId = workstationNumber,
                workstationId = WorkstationId(workstationId, workstationNumber = workstationNumber)
            )

            // transactionId may be null and is passed through as it is. The line item list always
            // holds exactly one entry.
            val posLog = PosLog(
                transaction = Transaction(
                    businessUnit = BusinessUnit(
                        unitId = UnitId(
                            value = sngStoreId,
                            typeCode = "RetailStore"
                        )
                    ),
                    workstationId = WorkstationId(workstationId, serialNumber = serialNumber),
                    operatorId = OperatorId(operatorId, "FendeMex App"),
                    businessDayDate = dateFormattedValue,
                    typeCode = "RetailTransaction",
                    transactionId = transactionId,
                    customerOrderTransaction = CustomerOrderTransaction(
                        lineItem = arrayListOf(
                            getCustomerOrderTransaction(sequenceNumber, itemEan, count)
                        ))
                    ,
                    lookupForTradeCustomerFlag = true,
                    tillId = workstationNumber
                )
            )

            return ChangeProductCountRequestBody(
                Rts(
                    aRTSHeader = header,
                    posLog = posLog
                )
            )

        }
    }
}
