/*
 * Gives a product's aisle number and bay text; either may be null.
 */
package com.velnerix.bbm.app.net.model.product

import com.google.gson.annotations.SerializedName

data class ProductLocation(
    @SerializedName("aisle")
    val aisle: Int?,
    @SerializedName("bay")
    val bay: String?
)
