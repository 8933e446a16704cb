/*
 * Gson payload pairing a channel name with its opt-in flag. The JSON keys are fixed by the
 * annotations.
 */
package com.velnerix.bbm.app.domain.model.marketingChannel

import com.google.gson.annotations.SerializedName

data class MarketingConsentChannel(
    @SerializedName("channel")
    val channel: String,
    @SerializedName("optIn")
    val optIn: Boolean
)
