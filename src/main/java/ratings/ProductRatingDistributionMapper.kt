package ratings

import com.velnerix.bbm.app.domain.model.ProductAverageRating
import com.velnerix.bbm.product.details.review.ReviewProduct
import com.velnerix.bbm.product.details.review.model.BazaarProduct
import rating.ProductRatingSummary
import rating.RatingBreakdown
import uo.ReviewStatistics

/**
 * The reviews' rating distribution (ProductReviewsMapper's productRatingDistributionMapper): a
 * reviewed product's statistics as its rating summary, one breakdown for each of 5 down to 1
 * stars (a star count nobody gave counts 0).
 */
class ProductRatingDistributionMapper {

    fun map(product: BazaarProduct): ProductRatingSummary? = map(product.backendReviewStatistics)

    /** The older reviews response's product (ProductReviewsMapper.java's statisticsMapper). */
    fun map(product: ReviewProduct): ProductRatingSummary? = map(product.reviewStatistics)

    private fun map(statistics: ReviewStatistics?): ProductRatingSummary? {
        statistics ?: return null
        val counts = statistics.ratingDistribution.orEmpty().associate { it.ratingValue to it.count }
        return ProductRatingSummary(
            overallRating = ProductAverageRating(statistics.averageOverallRating, statistics.totalReviewCount),
            total = RatingBreakdown(0, statistics.totalReviewCount),
            breakdowns = (5 downTo 1).map { stars -> RatingBreakdown(stars, counts[stars] ?: 0) }
        )
    }
}
