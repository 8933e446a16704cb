/*
 * Gson fills a product's average rating: a value that may be null, plus a count.
 */
package com.velnerix.bbm.app.net.model.product

import com.google.gson.annotations.SerializedName

data class AverageRating(
        @SerializedName("value")
        val value: Double?,
        @SerializedName("count")
        val count: Int
)
