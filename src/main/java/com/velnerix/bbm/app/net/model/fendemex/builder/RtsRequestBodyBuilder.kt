/*
 * Assembles an Rts request body from plain strings: an ARTS header addressed to the store, plus a
 * PosLog that wraps one retail transaction. The store ID appears twice, once as the header's
 * destination business unit and once as the transaction's unit ID, both typed RetailStore. The
 * builder keeps no state, so calls need no particular order.
 */
package com.velnerix.bbm.app.net.model.fendemex.builder

import com.velnerix.bbm.app.net.model.fendemex.WorkstationId
import com.velnerix.bbm.app.net.model.fendemex.atomic.ARTSHeader
import com.velnerix.bbm.app.net.model.fendemex.atomic.BusinessUnit
import com.velnerix.bbm.app.net.model.fendemex.atomic.CustomerOrderTransaction
import com.velnerix.bbm.app.net.model.fendemex.atomic.DateTime
import com.velnerix.bbm.app.net.model.fendemex.atomic.OperatorId
import com.velnerix.bbm.app.net.model.fendemex.atomic.PosLog
import com.velnerix.bbm.app.net.model.fendemex.atomic.Rts
import com.velnerix.bbm.app.net.model.fendemex.atomic.Transaction
import com.velnerix.bbm.app.net.model.fendemex.atomic.UnitId

object RtsRequestBodyBuilder {

    fun build(
        dataTimeFormattedValue: String,
        sngStoreId: String,
        workstationId: String,
        workstationNumber: String?,
        serialNumber: String,
        dateFormattedValue: String,
        operatorId: String,
        transactionId: String?,
        customerOrderTransaction: CustomerOrderTransaction? = null
    ): Rts {
        // The transaction receives dateFormattedValue as a plain string, so this DateTime is used
        // only in the header.
        val dateTime = DateTime(dataTimeFormattedValue)
        val destinationBusinessUnit = BusinessUnit(
            null,
            sngStoreId,
            "RetailStore"
        )

        // The header's workstation carries workstationNumber and no serial number; the
        // transaction's posId below carries serialNumber instead.
        val workstation = WorkstationId(workstationId, null, workstationNumber)

        val artsHeader = ARTSHeader(
            destinationBusinessUnit,
            dateTime,
            workstationNumber,
            workstation
        )
        val unitId = UnitId(sngStoreId, "RetailStore")
        val businessUnit = BusinessUnit(unitId)
        val posId = WorkstationId(workstationId, serialNumber)
        val operator = OperatorId(
            operatorId,
            "FendeMex App"
        )

        // transactionId and workstationNumber may be null and are passed through unchanged;
        // customerOrderTransaction is null when callers omit it.
        val transaction = Transaction(
            businessUnit,
            posId,
            operator,
            dateFormattedValue,
            "RetailTransaction",
            transactionId,
            null,
            null,
            customerOrderTransaction,
            null,
            null,
            true,
            workstationNumber
        )

        val poslog = PosLog(transaction)

        val rts = Rts(artsHeader, poslog)

        return rts
    }
}
