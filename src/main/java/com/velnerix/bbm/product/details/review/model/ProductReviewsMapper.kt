/*
 * Turns a review service response into a ProductReviewResult for one product. Each returned review
 * is mapped to a ProductReview. The rating summary comes from the first included product whose id
 * equals the given EAN, which is handed to productRatingDistributionMapper.
 */
package com.velnerix.bbm.product.details.review.model

import com.velnerix.bbm.product.details.review.model.BazaarReviewsResponse.BazaarReview
import com.velnerix.bbm.product.details.review.model.BazaarReviewsResponse.BazaarReview.BazaarSyndicationSource
import ratings.ProductRatingDistributionMapper

public class ProductReviewsMapper(
    private val productRatingDistributionMapper: ProductRatingDistributionMapper,
) {

  private fun toProductReview(bazaarReview: BazaarReview): ProductReview {
    return ProductReview(
        title = bazaarReview.title,
        rating = bazaarReview.rating,
        content = bazaarReview.reviewText,
        user = bazaarReview.userNickname,
        submittedAt = bazaarReview.submissionTime,
        incentivizedReviewMessage = bazaarReview.contextDataValues?.incentivizedReview?.dimensionLabel,
        syndicationSource = bazaarReview.syndicationSource?.let { toSource(it) },
    )
  }

  /**
   * Returns null unless both url and name are present, so a source that has only one of them is
   * dropped. The url becomes the iconUrl.
   */
  private fun toSource(syndicationSource: BazaarSyndicationSource): SyndicationSource? {
    return when {
      syndicationSource.url != null && syndicationSource.name != null -> {
        SyndicationSource(syndicationSource.url, syndicationSource.name)
      }
      else -> {
        null
      }
    }
  }

  public fun map(
      productName: String?,
      productEan: String,
      response: BazaarReviewsResponse,
  ): ProductReviewResult {
    // Null results give null reviews. Missing included products, or no id matching the EAN, give a
    // null summary. The EAN is also stored as productId.
    return ProductReviewResult(
        productName = productName,
        productId = productEan,
        reviews = response.results?.map { toProductReview(it) },
        summary = response.include?.products?.products?.firstOrNull { bazaarProduct ->
          bazaarProduct.id == productEan
        }?.let { product ->
          productRatingDistributionMapper.map(product)
        },
    )
  }
}
