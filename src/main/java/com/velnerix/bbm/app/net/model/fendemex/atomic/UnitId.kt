/*
 * Pairs an identifier value with its type code for Gson.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

data class UnitId(
    @SerializedName("value") val value: String,
    @SerializedName("TypeCode") val typeCode: String
)
