package com.velnerix.bbm.product.details.review;

public class ReviewMapper {

    /**
     * Copies each field one for one and passes nulls through unchanged.
     */
    public ProductReview map(Review review) {
        return new ProductReview(review.getTitle(),
                review.getRating(),
                review.getReviewText(),
                review.getUserNickname(),
                review.getSubmissionTime());
    }
}
