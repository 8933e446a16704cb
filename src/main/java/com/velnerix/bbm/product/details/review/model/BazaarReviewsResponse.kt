/*
 * Describes the JSON of a review-listing response for Gson, with each @SerializedName mapping a
 * capitalized JSON key onto a Kotlin property. The outer object holds the reviews under Results
 * and related data under Includes. Each review nests its syndication source and context values as
 * their own classes.
 */
package com.velnerix.bbm.product.details.review.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class BazaarReviewsResponse(
    @SerializedName("Results")
    val results: List<BazaarReview>?,

    @SerializedName("Includes")
    val include: BazaarInclude?
) {
    /**
     * Gson sets fields by reflection, so a missing Rating or SubmissionTime key can leave these
     * non-null properties zero or null despite their types.
     */
    data class BazaarReview(
        @SerializedName("Title")
        val title: String?,

        @SerializedName("Rating")
        val rating: Int,

        @SerializedName("ReviewText")
        val reviewText: String?,

        @SerializedName("UserNickname")
        val userNickname: String?,

        @SerializedName("SubmissionTime")
        val submissionTime: Date,

        @SerializedName("ContextDataValues")
        val contextDataValues: BazaarContextDataValues?,

        @SerializedName("SyndicationSource")
        val syndicationSource: BazaarSyndicationSource?
    ) {
        data class BazaarSyndicationSource(
            @SerializedName("LogoImageUrl")
            val url: String?,

            @SerializedName("Name")
            val name: String?
        )

        data class BazaarContextDataValues(
            @SerializedName("IncentivizedReview")
            val incentivizedReview: IncentivizedReview?
        ) {
            data class IncentivizedReview(
                @SerializedName("DimensionLabel")
                val dimensionLabel: String
            )
        }
    }

    data class BazaarInclude(
        @SerializedName("Products")
        val products: BazaarProducts?
    )
}
