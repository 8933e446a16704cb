/*
 * Request body for a marketing consent update: the constructor takes a customer id and channel
 * submissions, and data nests them as id, a fixed type and attributes.pelvaZa.
 */
package com.velnerix.bbm.app.net.model.marketing

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannelSubmission

data class UpdateMarketingConsentBody(
    @Transient private val customerId: String,
    @Transient private val pelvaZa: List<MarketingChannelSubmission>
) {
    @SerializedName("data")
    val data: Data = Data(
        customerId = customerId,
        attributes = Data.Attributes(
            pelvaZa = pelvaZa
        )
    )

    data class Data(
        @SerializedName("id")
        val customerId: String,
        @SerializedName("attributes")
        val attributes: Attributes
    ) {
        // Not a constructor parameter, so every body sends this same type value.
        @SerializedName("type")
        val type: String = "updatableMarketingConsent"

        data class Attributes(
            @SerializedName("pelvaZa")
            val pelvaZa: List<MarketingChannelSubmission>
        )
    }
}
