/*
 * Describes one transaction line for JSON exchange through Gson, binding each property to a key
 * with its SerializedName annotation and nesting the sale, time, operator and workstation objects.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.fendemex.WorkstationId
import java.util.ArrayList

/**
 * All properties are nullable with null defaults, so callers pass only the fields a line needs,
 * and JSON keys that are absent stay null; key names are case-sensitive.
 */
data class LineItem(
    @SerializedName("SequenceNumber") val sequenceNumber: Int? = null,
    @SerializedName("Sale") val sale: Sale? = null,
    @SerializedName("RequiredAge") val requiredAge: Int? = null,
    @SerializedName("DateTime") val dateTime: DateTime? = null,
    @SerializedName("CreatedDateTime") val createdDateTime: DateTime? = null,
    @SerializedName("CancelFlag") val cancelFlag: Boolean? = null,
    @SerializedName("Action") val action: String? = null,
    @SerializedName("OperatorID") val operatorId: OperatorId? = null,
    @SerializedName("WorkstationID") val workstationId: WorkstationId? = null,
    @SerializedName("DeviceID") val deviceId: String? = null,
    @SerializedName("PriceEntry") val priceEntry: Boolean? = null,
    @SerializedName("EntryMethod") val entryMethod: String? = null,
    @SerializedName("DiscountCardApplicableFlag")
    val discountCardApplicableFlag: Boolean? = null,
    @SerializedName("OperatorInterventions")
    val operatorInterventions: ArrayList<OperatorIntervention>? = null
)
