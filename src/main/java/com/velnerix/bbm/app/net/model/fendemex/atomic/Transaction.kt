package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.fendemex.WorkstationId

/**
 * POJO for Scan&Go Transaction atomic objects
 *
 * @property businessUnit The business unit of the workstation initiating the operation.
 * @property workstationId A unique Number identifying the Workstation
 * @property operatorId A unique Identifier identifying the operator (individual user)
 * associated with the transaction.
 * @property businessDayDate The business day date of the transaction on the workstation.
 * @property typeCode The Transaction type code associated with the transaction.
 * @property transactionId The identifier of the transaction.
 * @property sequenceNumber The sequence number of a transaction.
 * @property currency The Currency identifier of the amounts defined in the transaction.
 * @property customerOrderTransaction The Order Transaction object.
 * @property taxRegistrationDetails The Tax Registration Details data storage object.
 * @property timeZone The Time Zone associated with the Business Day Date.
 * @property lookupForTradeCustomerFlag The Lookup For Trade Customer flag indicator.
 * @property tillId Workstation's till identifier
 * @property beginDateTime Date and time of the beginning of an operation
 * @property endDateTime Date and time of the end of an operation
 * @property refundExpiryDate The Refund Expiry Date for the transaction.
 * @property trainingModeFlag The Retail Store training mode indicator.
 * @property ejTransactionIndicators The EJ Transaction Indicators storage object.
 * @property encReferenceId The encryption reference identifier
 * @property controlTransaction Control transaction objects
 * @property retailTransaction Retail transaction objects
 */
data class Transaction(
    @SerializedName("BusinessUnit")
    val businessUnit: BusinessUnit,
    @SerializedName("WorkstationID")
    val workstationId: WorkstationId,
    @SerializedName("OperatorID")
    val operatorId: OperatorId,
    @SerializedName("BusinessDayDate")
    val businessDayDate: String,
    @SerializedName("TypeCode")
    val typeCode: String? = null,
    @SerializedName("TransactionID")
    val transactionId: String? = null,
    @SerializedName("SequenceNumber")
    val sequenceNumber: Double? = null,
    @SerializedName("Currency")
    val currency: String? = null,
    @SerializedName("CustomerOrderTransaction")
    val customerOrderTransaction: CustomerOrderTransaction? = null,
    @SerializedName("TaxRegistrationDetails")
    val taxRegistrationDetails: TaxRegistrationDetails? = null,
    @SerializedName("TimeZone")
    val timeZone: String? = null,
    @SerializedName("LookupForTradeCustomerFlag")
    val lookupForTradeCustomerFlag: Boolean? = null,
    @SerializedName("TillID")
    val tillId: String? = null,
    @SerializedName("BeginDateTime")
    val beginDateTime: DateTime? = null,
    @SerializedName("EndDateTime")
    val endDateTime: DateTime? = null,
    @SerializedName("RefundExpiryDate")
    val refundExpiryDate: DateTime? = null,
    @SerializedName("TrainingModeFlag")
    val trainingModeFlag: Boolean? = null,
    @SerializedName("EJTransactionIndicators")
    val ejTransactionIndicators: EJTransactionIndicators? = null,
    @SerializedName("EncReferenceID")
    val encReferenceId: String? = null,

    @SerializedName("ControlTransaction")
    val controlTransaction: ControlTransaction? = null,
    @SerializedName("RetailTransaction")
    val retailTransaction: RetailTransaction? = null
)
