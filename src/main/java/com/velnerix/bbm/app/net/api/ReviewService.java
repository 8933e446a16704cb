/*
 * Retrofit calls for reading product reviews and posting a new one, each returning an RxJava 1
 * Observable of the parsed response.
 */
package com.velnerix.bbm.app.net.api;


import com.velnerix.bbm.product.details.review.model.BazaarPostReviewResponse;
import com.velnerix.bbm.product.details.review.ReviewsResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReviewService {
    /**
     * The fixed Limit=100 and Offset=0 mean only one page of at most 100 reviews is requested,
     * newest first by SubmissionTime. The filter string is passed through exactly as the caller
     * built it.
     */
    @GET("reviews.json?Limit=100&Offset=0&include=Products&Sort=SubmissionTime:desc&stats=Reviews")
    rx.Observable<ReviewsResponse> getReviews(
            @Query("filter") String eansToRequest,
            @Query("passkey") String passKey,
            @Query("apiversion") String apiVersion);

    /**
     * Every argument is sent as a string form field, so numeric ratings must be converted first.
     * Retrofit omits null values, which lets the optional sub-ratings and the two context-data
     * fields be left out.
     */
    @FormUrlEncoded
    @POST("submitreview.json")
    rx.Observable<BazaarPostReviewResponse> submitReview(
            @Field("apiversion") String apiVersion,
            @Field("productid") String ean,
            @Field("action") String action,
            @Field("rating") String rating,
            @Field("reviewtext") String body,
            @Field("title") String title,
            @Field("usernickname") String userNickname,
            @Field("useremail") String userEmailAddress,
            @Field("passkey") String passKey,
            @Field("fp") String fingerPrintData,
            @Field("rating_quality") String quality,
            @Field("rating_value") String value,
            @Field("rating_easeofuse") String easeOfUse,
            @Field("user") String userId,
            @Field("Locale") String locale,
            @Field("contextdatavalue_Date_utilisation") String usageDate,
            @Field("contextdatavalue_SouhaitezvousParticiperAuTirageAuSortPourTenterDeGagnerUneCarteCadeauCastorama") String giftCardDrawOptIn);

}
