/*
 * Wraps one product resource as a type, an id and its Attributes, read by Gson.
 */
package com.velnerix.bbm.app.net.model.product

import com.google.gson.annotations.SerializedName

data class ProductItem(
    @SerializedName("type")
    val type: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("attributes")
    val attributes: Attributes
)
