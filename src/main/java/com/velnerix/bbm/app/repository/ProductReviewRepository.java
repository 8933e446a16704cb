/*
 * Review contract. fetchReviews loads the reviews for one product id, and submitReview posts a
 * ProductReviewSubmission with a token; each returns an Observable of its response model.
 */
package com.velnerix.bbm.app.repository;

import com.velnerix.bbm.app.domain.model.ProductReviewSubmission;

import com.velnerix.bbm.product.details.review.model.BazaarPostReviewResponse;

import rx.Observable;

public interface ProductReviewRepository {

    Observable<com.velnerix.bbm.product.details.review.model.BazaarReviewsResponse> fetchReviews(String productId);
    Observable<BazaarPostReviewResponse> submitReview(ProductReviewSubmission submission, String token);
}
