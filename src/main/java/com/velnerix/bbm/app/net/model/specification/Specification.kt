/*
 * Gson maps a JSON object's "value" field onto one string.
 */
package com.velnerix.bbm.app.net.model.specification

import com.google.gson.annotations.SerializedName

data class Specification(
    @SerializedName("value") val value: String
)
