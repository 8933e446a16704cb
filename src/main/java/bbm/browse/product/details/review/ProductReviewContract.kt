package bbm.browse.product.details.review

/**
 * The product reviews screen: [ReviewView] is its presenter (the fragment reports start, header
 * scroll and the write-review button), [ReviewActions] the screen the presenter drives.
 */
interface ProductReviewContract {

    interface ReviewActions {
        /** Raises the header above the scrolled list. */
        fun elevateHeader()

        /** Lays the header flat again, the list being at its top. */
        fun flattenHeader()

        /** Pops the header's write-review button in. */
        fun showWriteReviewHeaderButton()

        /** Pops the header's write-review button out. */
        fun onRetry()

        /** Opens the write-review screen for the product. */
        fun onBack()

        /** Hides both write-review buttons. */
        fun onRefresh()
    }

    interface ReviewView {
        /** The screen is shown. */
        fun showProgress()

        /** The header moved: [rating] is its offset, [maxRating] its whole scroll range. */
        fun setRating(maxRating: Int, rating: Int)

        /** A write-review button was tapped. */
        fun hideProgress()
    }
}
