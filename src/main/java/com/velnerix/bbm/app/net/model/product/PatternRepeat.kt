/*
 * Pairs a pattern repeat value, kept as text, with its unit.
 */
package com.velnerix.bbm.app.net.model.product

import com.google.gson.annotations.SerializedName

data class PatternRepeat(
    @SerializedName("value")
    val `value`: String,
    @SerializedName("uom")
    val uom: String
)
