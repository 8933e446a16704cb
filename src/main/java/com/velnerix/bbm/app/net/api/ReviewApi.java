/*
 * Retrofit interface for product reviews. getReviews reads reviews.json with fixed paging, sorting
 * and stats in the path, and postReview form-posts a review to submitreview.json. Both return
 * RxJava Observables.
 */
package com.velnerix.bbm.app.net.api;

import androidx.annotation.Nullable;

import com.velnerix.bbm.product.details.review.model.BazaarPostReviewResponse;
import com.velnerix.bbm.product.details.review.model.BazaarReviewsResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReviewApi {
  
  /**
   * The fixed query returns at most 100 reviews, newest first, from offset 0. Both filter
   * parameters are sent under the same filter key, so the request carries two separate filter
   * entries that Retrofit appends after the fixed query.
   */
  @GET("reviews.json?Limit=100&Offset=0&include=Products&Sort=SubmissionTime:desc&stats"
         + "=Reviews")
  rx.Observable<BazaarReviewsResponse> getReviews(
      @Query("filter") String reviewFilter,
      @Query("filter") String productFilter,
      @Query("passkey") String passKey,
      @Query("apiversion") String apiVersion);
  
  @FormUrlEncoded
  @POST("submitreview.json")
  rx.Observable<BazaarPostReviewResponse> postReview(
      @Field("apiversion") String apiVersion,
      @Field("productid") String productId,
      @Field("action") String action,
      @Field("rating") String rating,
      @Field("reviewtext") String reviewText,
      @Field("title") String title,
      @Field("usernickname") String userNickname,
      @Field("useremail") String userEmail,
      @Field("passkey") String passKey,
      @Field("fp") String fp,
      @Field("rating_quality") String ratingQuality,
      @Field("rating_value") String ratingValue,
      @Field("rating_easeofuse") String ratingEaseOfUse,
      @Nullable @Field("user") String user,
      @Field("Locale") String locale,
      @Field("contextdatavalue_Date_utilisation") String dateUtilisation,
      @Field("contextdatavalue_SouhaitezvousParticiperAuTirageAuSortPourTenterDeGagnerUneCarteCadeauCastorama") String giftCardDraw);
}
