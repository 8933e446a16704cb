package uo

import com.google.gson.annotations.SerializedName

/**
 * The review statistics block of a reviewed product in the reviews response ("ReviewStatistics"):
 * the average rating, how many reviews there are, and how many gave each number of stars.
 */
class ReviewStatistics(
    @SerializedName("AverageOverallRating")
    val averageOverallRating: Double?,
    @SerializedName("TotalReviewCount")
    val totalReviewCount: Int,
    @SerializedName("RatingDistribution")
    val ratingDistribution: List<RatingCount>?
) {
    class RatingCount(
        @SerializedName("RatingValue")
        val ratingValue: Int,
        @SerializedName("Count")
        val count: Int
    )
}
