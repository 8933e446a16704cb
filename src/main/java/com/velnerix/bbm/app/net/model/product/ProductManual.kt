/*
 * Names one product document with a display name, a type and a URL string.
 */
package com.velnerix.bbm.app.net.model.product

import com.google.gson.annotations.SerializedName

data class ProductManual(
    @SerializedName("friendlyName")
    val friendlyName: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String
)
