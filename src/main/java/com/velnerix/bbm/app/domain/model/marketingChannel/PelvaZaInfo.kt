/*
 * Holds the intro and summary texts and the channel list, plus the two version ids that
 * MarketingChannelSubmission also carries.
 */
package com.velnerix.bbm.app.domain.model.marketingChannel

data class PelvaZaInfo(
        val introductionText: String,
        val channels: List<MarketingChannel>,
        val summaryText: String,
        val privacyPolicyVersionId: String,
        val marketingChannelVersionId: String
)
