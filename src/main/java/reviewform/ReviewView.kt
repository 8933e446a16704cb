/*
 * Lists the calls a presenter makes on the write-review screen on top of QueueItView. The
 * interface keeps no state, so the order of the calls is up to the presenter.
 */
package reviewform

import app.review.ReviewQuestion
import com.velnerix.bbm.app.base.activity.QueueItView

/**
 * The write-review screen as its presenter drives it: form sections, one message per rejected
 * answer, progress and the submission outcomes.
 */
interface ReviewView : QueueItView {

    fun showRatingsSection()

    fun showReviewEntrySection()

    fun showUserDetailsSection()

    fun showSubmitSection()

    fun scrollToQuestion(question: ReviewQuestion)

    fun showEmptyNicknameError()

    fun showNicknameTooShortError()

    fun showEmptyEmailError()

    fun showInvalidEmailError()

    fun showOverallRatingError()

    fun showQualityRatingError()

    fun showValueRatingError()

    fun showEaseOfUseRatingError()

    fun showLengthOfUseError()

    fun showParticipateError()

    /**
     * This is the only error call that takes an argument, an Int count from the presenter.
     */
    fun showReviewTextTooShortError(remainingCharacters: Int)

    fun showEmptyReviewTitleError()

    fun showRetryState()

    fun showProgress(show: Boolean)

    fun showSubmissionCompleted()

    fun showSubmissionFailed()

    fun showAppRatingRequest()

    fun showReviewSuccess()

    fun showReviewSubmitted()

    /**
     * nickname may be null, while nicknames is a non-null list that may be empty.
     */
    fun showInitialData(productName: String, nickname: String?, nicknames: List<String>)

    fun hideAdditionalQuestions()
}
