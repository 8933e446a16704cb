/*
 * Pairs a merchandise hierarchy value with its ID, read from the JSON keys "value" and "ID".
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

data class MerchandiseHierarchy(
    @SerializedName("value") val value: String,
    @SerializedName("ID") val id: String
)
