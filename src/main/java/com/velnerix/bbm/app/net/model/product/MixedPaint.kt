/*
 * Gson maps a mixed paint's colour; the JSON keys "colourCode" and "colourName" fill colorCode and
 * colorName, and every field may be null.
 */
package com.velnerix.bbm.app.net.model.product

import com.google.gson.annotations.SerializedName

data class MixedPaint(
        @SerializedName("colourCode")
        val colorCode: String?,
        @SerializedName("colourName")
        val colorName: String?,
        @SerializedName("hexCode")
        val hexCode: String?,
        @SerializedName("value")
        val value: String?
)
