package com.velnerix.bbm.app.net.model.store

import com.google.gson.annotations.SerializedName

/**
 * One store entry of a StoreResult: its type, id and attributes.
 */
data class Item(
    @SerializedName("type")
    val type: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("attributes")
    val attributes: Attributes?
)
