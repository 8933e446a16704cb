/*
 * Carries the fields of one product review for submission; it is not parcelable, and only
 * lengthOfUse and participate may be null.
 */
package com.velnerix.bbm.app.domain.model

data class ProductReviewSubmission(
    val productId: String,
    val userEmail: String,
    val nickname: String,
    val reviewTitle: String,
    val reviewText: String,
    val overallRating: Int,
    val qualityRating: Int,
    val valueRating: Int,
    val easOfUseRating: Int,
    val lengthOfUse: String?,
    val participate: String?
)
