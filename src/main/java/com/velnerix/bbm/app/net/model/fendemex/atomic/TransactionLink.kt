/*
 * Holds one linked transaction record for Gson: its ID, begin and end times, reason and cart
 * identifier, read from capitalized JSON keys.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

data class TransactionLink(
    @SerializedName("TransactionID") val transactionId: String,
    @SerializedName("BeginDateTime") val beginDateTime: DateTime,
    @SerializedName("EndDateTime") val endDateTime: DateTime,
    @SerializedName("Reason") val reason: Reason,
    @SerializedName("CartIdentifier") val cartIdentifier: String
)
