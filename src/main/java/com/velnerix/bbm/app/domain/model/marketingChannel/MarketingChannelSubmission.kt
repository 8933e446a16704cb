/*
 * Gson payload for one channel's opt-in choice, with the privacy policy and channel version ids
 * and a submitted string. The annotations fix the JSON keys, so renaming a property keeps them.
 */
package com.velnerix.bbm.app.domain.model.marketingChannel

import com.google.gson.annotations.SerializedName

data class MarketingChannelSubmission(
    @SerializedName("channel")
    val channel: String,
    @SerializedName("privacyPolicyVersionId")
    val privacyPolicyVersionId: String,
    @SerializedName("marketingChannelVersionId")
    val marketingChannelVersionId: String,
    @SerializedName("optIn")
    val optIn: Boolean,
    @SerializedName("submitted")
    val submitted: String
)
