/*
 * Top-level Gson model of a reviews response: the Results list of reviews and an optional Includes
 * block that carries product statistics.
 */
package com.velnerix.bbm.product.details.review;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReviewsResponse {

    @SerializedName("Results")
    private List<Review> results;

    @SerializedName("Includes")
    private ReviewIncludes includes;

    public List<Review> getResults() {
        return results;
    }

    public ReviewIncludes getIncludes() {
        return includes;
    }
}
