/*
 * Turns a reviews response into a ProductReviewResult. ReviewMapper maps each review, and the
 * rating summary comes from the included product whose id equals the article number, mapped by the
 * distribution mapper.
 */
package com.velnerix.bbm.product.details.review;

import com.velnerix.bbm.product.details.review.model.ProductReview;
import com.velnerix.bbm.product.details.review.model.ProductReviewResult;

import rating.ProductRatingSummary;
import ratings.ProductRatingDistributionMapper;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class ProductReviewsMapper {

    private final ReviewMapper mapper;
    private final ProductRatingDistributionMapper statisticsMapper;

    public ProductReviewsMapper(ReviewMapper mapper, ProductRatingDistributionMapper statisticsMapper) {
        this.mapper = mapper;
        this.statisticsMapper = statisticsMapper;
    }

    public ProductReviewResult buildProductReviews(String productId, String articleNumber, ReviewsResponse response) {
        List<ProductReview> reviews = new ArrayList<>();
        for (Review review : response.getResults()) {
            // A review whose mapping throws NullPointerException is logged and left out, so one
            // bad entry does not drop the rest.
            try {
                reviews.add(mapper.map(review));
            } catch (NullPointerException e) {
                Timber.e(e, "Error mapping response.");
            }
        }
        // Stays null when the response has no includes, no product list or no product with a
        // matching id; the first match wins.
        ProductRatingSummary productRatingSummary = null;
        if (response.getIncludes() != null && response.getIncludes().getProducts() != null) {
            for (ReviewProduct reviewProduct : response.getIncludes().getProducts().getItems()) {
                if (reviewProduct.getId().equals(articleNumber)) {
                    productRatingSummary = statisticsMapper.map(reviewProduct);
                    break;
                }
            }
        }

        return new ProductReviewResult(productId, articleNumber, reviews, productRatingSummary);
    }
}
