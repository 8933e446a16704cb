/*
 * Gson model of one review whose capitalized serialized names match the response keys; every field
 * is an object type, so a missing key leaves null rather than a default.
 */
package com.velnerix.bbm.product.details.review;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Review {

    @SerializedName("Title")
    private String title;

    @SerializedName("Rating")
    private Integer rating;

    @SerializedName("ReviewText")
    private String reviewText;

    @SerializedName("UserNickname")
    private String userNickname;

    /**
     * Parsed by whatever date handling the Gson instance is set up with.
     */
    @SerializedName("SubmissionTime")
    private Date submissionTime;

    public String getTitle() {
        return title;
    }

    public Integer getRating() {
        return rating;
    }

    public String getReviewText() {
        return reviewText;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public Date getSubmissionTime() {
        return submissionTime;
    }
}
