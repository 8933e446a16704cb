/*
 * Gson model of a business unit; all three properties are nullable and default to null.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

data class BusinessUnit(
    @SerializedName("UnitID")
    val unitId: UnitId? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("TypeCode")
    val typeCode: String? = null
)
