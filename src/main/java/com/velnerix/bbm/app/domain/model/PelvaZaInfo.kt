/*
 * Bundles intro and summary texts, MarketingChannel entries and the two version ids that
 * MarketingChannelSubmission also carries.
 */
package com.velnerix.bbm.app.domain.model

data class PelvaZaInfo constructor(
        val introductionText: String,
        val channels: List<MarketingChannel>,
        val summaryText: String,
        val privacyPolicyVersionId: String,
        val marketingChannelVersionId: String,
)
