/*
 * Gson maps in-store stock details from JSON, and every field may be null.
 */
package com.velnerix.bbm.app.net.model.product

import com.google.gson.annotations.SerializedName

/**
 * Not a data class, so equals compares references; the JSON key "location" fills productLocation.
 */
class InStore(
        @SerializedName("description")
        val description: String?,
        @SerializedName("productType")
        val productType: ProductStockType?,
        @SerializedName("stockLevel")
        val stockLevel: ProductStockLevel?,
        @SerializedName("location")
        val productLocation: ProductLocation?,
        @SerializedName("quantity")
        val quantity: Int?
)
