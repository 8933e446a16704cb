/*
 * Maps a product's JSON name, id and review statistics through Gson; each field stays null when
 * the reply leaves it out.
 */
package com.velnerix.bbm.product.details.review.model

import com.google.gson.annotations.SerializedName
import uo.ReviewStatistics

data class BazaarProduct(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Id")
    val id: String?,
    @SerializedName("ReviewStatistics")
    val backendReviewStatistics: ReviewStatistics?
)
