/*
 * Models a category graph reply as nested JSON. Gson decodes the outer data object, then its
 * attributes, which hold a rootId and the categories.
 */
package com.velnerix.bbm.app.net.model.categories

import com.google.gson.annotations.SerializedName

/**
 * Category graph response.
 */
data class ChannelCategoryGraph(
        @SerializedName(value = "data")
        val data: Data) {

    data class Data (
            @SerializedName(value = "type")
            val type: String,
            @SerializedName(value = "id")
            val id: String,
            @SerializedName(value = "attributes")
            val attributes: Attributes
    ) {

        /**
         * Categories come as one flat list, and any hierarchy is carried only by the parent and
         * subcategory ids inside each ChannelCategory.
         */
        data class Attributes (
                @SerializedName(value = "rootId")
                val rootId: String,
                @SerializedName(value = "categories")
                val categories: List<ChannelCategory>
        )
    }
}
