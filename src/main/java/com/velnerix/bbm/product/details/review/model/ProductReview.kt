/*
 * Holds one review in a Parcelable form, with @Parcelize generating the parceling code so it can
 * travel in a Bundle or Intent.
 */
package com.velnerix.bbm.product.details.review.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class ProductReview(
    val title: String?,
    val rating: Int,
    val content: String?,
    val user: String?,
    val submittedAt: Date,
    val incentivizedReviewMessage: String?,
    val syndicationSource: SyndicationSource?
) : Parcelable
