/*
 * Pairs a channel with its opt-in flag, mapped by Gson to the annotated keys.
 */
package com.velnerix.bbm.app.domain.model

import com.google.gson.annotations.SerializedName

data class MarketingConsentChannel constructor(
    @SerializedName("channel") val channel: String,
    @SerializedName("optIn") val optIn: Boolean,
)
