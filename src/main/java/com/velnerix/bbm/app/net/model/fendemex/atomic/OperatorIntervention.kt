/*
 * Records an intervention's reason and approval code; value and priority are optional and default
 * to null.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

data class OperatorIntervention(
    @SerializedName("Reason") val reason: String,
    @SerializedName("LineApprovalCode") val lineApprovalCode: String,
    @SerializedName("Value") val value: Int? = null,
    @SerializedName("Priority") val priority: String? = null
)
