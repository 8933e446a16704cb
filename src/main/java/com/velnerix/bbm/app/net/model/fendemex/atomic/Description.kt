/*
 * Text under the JSON key "value" paired with a TypeCode; both are required, non-null strings.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

data class Description(
    @SerializedName("value")
    val value: String,
    @SerializedName("TypeCode")
    val typeCode: String
)
