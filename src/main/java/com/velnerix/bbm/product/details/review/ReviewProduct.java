/*
 * Gson model of one included product; ProductReviewsMapper compares its Id with the article number
 * and passes the whole object to the distribution mapper.
 */
package com.velnerix.bbm.product.details.review;

import com.google.gson.annotations.SerializedName;

import uo.ReviewStatistics;

public class ReviewProduct {

    @SerializedName("Id")
    private String id;

    @SerializedName("ReviewStatistics")
    private ReviewStatistics reviewStatistics;

    public String getId() {
        return id;
    }

    public ReviewStatistics getReviewStatistics() {
        return reviewStatistics;
    }

}
