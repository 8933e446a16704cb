/*
 * Gson model for one category response, where the top-level "data" object holds a type, an id and
 * an attributes object.
 */
package com.velnerix.bbm.app.net.model.categories

import com.google.gson.annotations.SerializedName

/**
 * A data class representing a single Channel category
 */
data class ChannelSingleCategory(
    @SerializedName("data")
    val data: Data,
) {

    /**
     * The JSON key "attributes" is read into the channelCategory property, so the JSON name and
     * the Kotlin name differ.
     */
    data class Data(

        @SerializedName("type")
        val type: String,

        @SerializedName("id")
        val id: String,

        @SerializedName("attributes")
        val channelCategory: ChannelCategory,
    )
}
