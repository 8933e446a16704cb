/*
 * Identifies an operator by the JSON key "value" and names them under "OperatorName".
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

data class OperatorId(
    @SerializedName("value") val value: String,
    @SerializedName("OperatorName") val operatorName: String
)
