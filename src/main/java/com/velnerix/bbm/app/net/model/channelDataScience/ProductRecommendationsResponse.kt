package com.velnerix.bbm.app.net.model.channelDataScience

import com.google.gson.annotations.SerializedName

/**
 * A data class representing Channel Product Recommendations response
 */
data class ProductRecommendationsResponse(

    @SerializedName("recommendations")
    val recommendations: List<RecommendationResponse>,
)
