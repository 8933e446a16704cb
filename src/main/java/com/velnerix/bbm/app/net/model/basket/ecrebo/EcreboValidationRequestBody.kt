/*
 * Top-level JSON body that nests code, retailer, store, till and locking objects beside four
 * scalar fields; Gson serializes the whole tree by each @SerializedName key.
 */
package com.velnerix.bbm.app.net.model.basket.ecrebo

import com.google.gson.annotations.SerializedName

/**
 * At this level, channel is the only scalar written as a JSON number.
 */
data class EcreboValidationRequestBody(
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("transactionId")
    val transactionId: String,
    @SerializedName("channel")
    val channel: Int,
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("code")
    val code: EcreboValidationCode,
    @SerializedName("retailer")
    val retailer: EcreboRetailer,
    @SerializedName("store")
    val store: EcreboStore,
    @SerializedName("till")
    val till: EcreboTill,
    @SerializedName("locking")
    val locking: EcreboLocking
)
