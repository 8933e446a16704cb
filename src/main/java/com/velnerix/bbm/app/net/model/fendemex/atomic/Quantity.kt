/*
 * Gson model of a count with optional units, measure code and localized text.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

/**
 * value is an Int, so a fractional JSON number there fails to parse, while units accepts decimals.
 */
data class Quantity(
        @SerializedName("value") val value: Int,
        @SerializedName("Units") val units: Double? = null,
        @SerializedName("UnitOfMeasureCode") val unitOfMeasureCode: String? = null,
        @SerializedName("L10nQuantity") val l10nQuantity: String? = null
)
