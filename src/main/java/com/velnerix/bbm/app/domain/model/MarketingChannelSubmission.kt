/*
 * Holds one channel's opt-in decision with the privacy policy and channel version ids it answers;
 * Gson maps each field to its annotated key.
 */
package com.velnerix.bbm.app.domain.model

import com.google.gson.annotations.SerializedName

data class MarketingChannelSubmission constructor(
    @SerializedName("channel") val channel: String,
    @SerializedName("privacyPolicyVersionId") val privacyPolicyVersionId: String,
    @SerializedName("marketingChannelVersionId") val marketingChannelVersionId: String,
    @SerializedName("optIn") val optIn: Boolean,
    @SerializedName("submitted") val submitted: String
)
