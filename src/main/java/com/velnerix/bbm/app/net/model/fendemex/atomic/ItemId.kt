/*
 * Identifier text under the JSON key "value", plus optional Name and Type strings that default to
 * null.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

data class ItemId(
    @SerializedName("value")
    val value: String,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Type")
    val type: String? = null
)
