package res

import bbm.browse.R

/**
 * The rating bar's styleable (RatingDistributionView): which star count the bar stands for.
 */
object RatingStyleable {
    val rating_distribution: IntArray = R.styleable.rating_distribution
    val rating_distribution_rating = R.styleable.rating_distribution_rating
}
