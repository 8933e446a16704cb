package bbm.browse.product.details.review.presenter

import bbm.browse.product.details.review.ProductReviewContract
import app.config2.AppConfig2

/**
 * Logic class for the product review view.
 */
class ReviewPresenterImpl(
    private val view: ProductReviewContract.ReviewActions,
    private val appConfig: AppConfig2
) : ProductReviewContract.ReviewView {

    override fun showProgress() {
        if (!appConfig.hasPin()) {
            view.onRefresh()
        }
    }

    /**
     * A nonzero rating elevates the header and zero flattens it; the second branch runs only with
     * write reviews enabled.
     */
    override fun setRating(maxRating: Int, rating: Int) {
        if (rating != 0) {
            view.elevateHeader()
        } else {
            view.flattenHeader()
        }
        if (appConfig.hasPin()) {
            // abs compares a rating by its size, so -5 with maxRating 5 also shows the button.
            if (Math.abs(rating) >= maxRating) {
                view.showWriteReviewHeaderButton()
            } else {
                view.onRetry()
            }
        }
    }

    override fun hideProgress() {
        view.onBack()
    }

}
