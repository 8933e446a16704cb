package com.velnerix.bbm.app.net.model.customer

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingConsentChannel

data class MarketingConsentResponse(
    @SerializedName("data")
    val data: Data,
) {
    data class Data(
        @SerializedName("type")
        val type: String,

        @SerializedName("id")
        val id: String,

        @SerializedName("attributes")
        val attributes: Attributes,
    ) {
        /**
         * Maps the JSON key pelvaZa; Gson can still leave this non-null list null if the
         * key is absent.
         */
        data class Attributes(
            @SerializedName("pelvaZa")
            val marketingConsentChannels: List<MarketingConsentChannel>
        )
    }
}
