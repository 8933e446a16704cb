package com.velnerix.bbm.product.details.review;

import com.google.gson.annotations.SerializedName;

import com.velnerix.bbm.product.details.rating.ReviewSummary;

/**
 * One product entry from Includes. Its Id is compared with the article number to choose the
 * statistics.
 */
public class ReviewProduct {

    @SerializedName("Id")
    private String id;

    @SerializedName("ReviewStatistics")
    private ReviewSummary reviewStatistics;

    public String getId() {
        return id;
    }

    public ReviewSummary getReviewStatistics() {
        return reviewStatistics;
    }

}
