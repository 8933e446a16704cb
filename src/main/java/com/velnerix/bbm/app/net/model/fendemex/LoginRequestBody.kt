/*
 * Assembles the login request body, an Rts object placed under the JSON key "CTLLogInRequest" for
 * Gson. The create factory builds two parts from the same inputs: a header describing the store,
 * timestamp and workstation, and a Login transaction carrying the operator and an authorization
 * block. It then joins both in one Rts, the same type LoginResponse reads back from
 * "CTLLogInResponse".
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.fendemex.atomic.ARTSHeader
import com.velnerix.bbm.app.net.model.fendemex.atomic.BusinessUnit
import com.velnerix.bbm.app.net.model.fendemex.atomic.ControlTransaction
import com.velnerix.bbm.app.net.model.fendemex.atomic.DateTime
import com.velnerix.bbm.app.net.model.fendemex.atomic.OperatorId
import com.velnerix.bbm.app.net.model.fendemex.atomic.PasswordAuthorization
import com.velnerix.bbm.app.net.model.fendemex.atomic.PosLog
import com.velnerix.bbm.app.net.model.fendemex.atomic.Transaction
import com.velnerix.bbm.app.net.model.fendemex.atomic.UnitId

data class LoginRequestBody(
        @SerializedName("CTLLogInRequest")
        val cTLLogInRequest: com.velnerix.bbm.app.net.model.fendemex.atomic.Rts
) {

    companion object {
        fun create(storeId: String, workstationId: String, workstationNumber: String, serialNumber: String, currentDateTime: String): LoginRequestBody {
            // HEADER
            val businessUnit = BusinessUnit(value = storeId, typeCode = "RetailStore")
            val dateTime = DateTime(currentDateTime)
            // The header's WorkstationId gets the workstation number, whereas the transaction's
            // WorkstationId gets the serial number instead.
            val workstationIdHeader = WorkstationId(workstationId, workstationNumber = workstationNumber)
            val aRTSHeader = ARTSHeader(businessUnit, dateTime, workstationNumber, workstationIdHeader)

            // TRANSACTION
            val unitId = UnitId(storeId, "RetailStore")
            // Unlike the header's BusinessUnit, which holds storeId as a plain value with a type
            // code, this one nests them in a UnitId and leaves its other two fields null.
            val businessUnitTransaction = BusinessUnit(unitId, null, null)
            val workstationId = WorkstationId(workstationId, serialNumber = serialNumber)
            val operatorId = OperatorId(value = "YOUR_OPERATOR_ID", operatorName = "FendeMex App")

            val passwordAuthorization = PasswordAuthorization("", "")
            val controlTransaction = ControlTransaction(passwordAuthorization)
            // currentDateTime is reused as the business day date and workstationNumber as the
            // transaction id, so both match the values sent in the header.
            val transaction = Transaction(businessUnit = businessUnitTransaction,
                    businessDayDate = currentDateTime,
                    typeCode = "Login",
                    transactionId = workstationNumber,
                    workstationId = workstationId,
                    operatorId = operatorId,
                    trainingModeFlag = false,
                    controlTransaction = controlTransaction)

            val posLog = PosLog(transaction)
            val rts = com.velnerix.bbm.app.net.model.fendemex.atomic.Rts(aRTSHeader, posLog)

            return LoginRequestBody(rts)
        }
    }

}
