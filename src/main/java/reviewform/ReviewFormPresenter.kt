package reviewform

import app.review.ReviewChoice

/**
 * What the write-review screen asks of its presenter: show the form, submit the answers, retry,
 * load the first data and let go of a pending submission.
 */
interface ReviewFormPresenter {

    fun showReviewForm()

    fun onSubmit(
        overallRating: Int?,
        reviewEntryTitle: String,
        reviewEntryText: String,
        qualityRating: Int?,
        valueRating: Int?,
        easeOfUseRating: Int?,
        nickname: String,
        email: String,
        lengthOfUse: ReviewChoice?,
        participate: ReviewChoice?
    )

    fun onRetry()

    fun loadInitialData()

    fun onDestroy2()
}
