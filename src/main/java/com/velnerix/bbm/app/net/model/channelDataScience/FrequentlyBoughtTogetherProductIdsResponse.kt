/*
 * Gson model for frequently-bought-together results: each recommendation entry holds a list under
 * the JSON key "fbt1_rr", and each item in it has an id and an EAN.
 */
package com.velnerix.bbm.app.net.model.channelDataScience

import com.google.gson.annotations.SerializedName

/**
 * A data class representing Channel Frequently Bought Together product ids response
 */
data class FrequentlyBoughtTogetherProductIdsResponse(

    @SerializedName("recommendations")
    val recommendations: List<RecommendationResponse>
) {

    /**
     * Inside this class, this nested type hides the top-level RecommendationResponse in the same
     * package.
     */
    data class RecommendationResponse(

        @SerializedName("fbt1_rr")
        val mainRecommendations: List<ProductIdResponse>
    ) {

        data class ProductIdResponse(

            @SerializedName("id")
            val id: String,

            @SerializedName("ean")
            val ean: String
        )
    }
}
