package com.velnerix.bbm.product.details.review;

import com.velnerix.bbm.product.details.review.model.ProductReview;

public class ReviewMapper {

    /**
     * Copies each field one for one and passes nulls through unchanged. This response has no
     * incentive message or syndication source, so both are null.
     */
    public ProductReview map(Review review) {
        return new ProductReview(review.getTitle(),
                review.getRating(),
                review.getReviewText(),
                review.getUserNickname(),
                review.getSubmissionTime(),
                null,
                null);
    }
}
