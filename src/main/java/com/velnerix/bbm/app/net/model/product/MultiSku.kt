/*
 * Holds one product variant entry parsed by Gson from JSON; variant and value may be null, and
 * order is an integer.
 */
package com.velnerix.bbm.app.net.model.product

import com.google.gson.annotations.SerializedName

data class MultiSku(
    @SerializedName("id")
    val id: String,
    @SerializedName("multiSkuId")
    val multiSkuId: String,
    @SerializedName("ean")
    val ean: String,
    @SerializedName("variant")
    val variant: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("order")
    val order: Int
)
