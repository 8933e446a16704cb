package com.velnerix.bbm.app.net.model.channelDataScience

import com.google.gson.annotations.SerializedName

/**
 * A data class representing a single Channel product recommendation
 */
data class RecommendationResponse(

    @SerializedName("id")
    val id: String,

    @SerializedName("ean")
    val ean: String,
)
