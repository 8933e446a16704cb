/*
 * Drives a product review form: it reveals the form sections, prefills the nickname from stored
 * review credentials and, on submit, checks every field before sending. Each validator shows its
 * own error on the view and returns the question it belongs to. onSubmit then either scrolls to a
 * failing question or builds a ProductReviewSubmission and passes it to the submitter with this
 * presenter as callback. The submitter reports back through onProgress, onSubmitted, onCompleted,
 * onFailed or onRetry, and all but onRetry turn the progress indicator off. A config flag decides
 * whether the length-of-use and participate questions are shown and checked.
 */
package review

import bbm.review.domain.usecase.ReviewSubmitter
import bbm.review.domain.usecase.ReviewUseCase
import com.velnerix.bbm.app.base.activity.BaseActivityPresenter
import com.velnerix.bbm.app.domain.model.ProductReviewSubmission
import com.velnerix.bbm.app.repository.SessionStore
import com.velnerix.bbm.extension.isNotNull
import reviewform.ReviewFormPresenter
import reviewform.ReviewView
import app.review.ReviewChoice
import app.review.ReviewQuestion
import app.validation2.EmailValidator
import app.validation2.EmailValidator.EmailError.EMAIL_EMPTY
import app.validation2.EmailValidator.EmailError.EMAIL_INVALID
import org.apache.commons.lang3.StringUtils

class ReviewPresenter(
    private val view: ReviewView,
    private val productName: String,
    private val productId: String,
    private val getUserCredentialsUseCase: ReviewUseCase,
    private val postReviewUseCase: ReviewSubmitter,
    private val appRatingRequestRepository: SessionStore,
    private val emailValidator: EmailValidator
) : BaseActivityPresenter(view), ReviewFormPresenter, ReviewSubmitter.ReviewSubmitCallback {

    override fun showReviewForm() {
        view.showRatingsSection()
        view.showReviewEntrySection()
        view.showUserDetailsSection()
        view.showSubmitSection()
    }

    override fun onSubmit(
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
    ) {
        // Every validator runs so all errors are shown; the last failing question is the one focused.
        var errorQuestion: ReviewQuestion? = validateEmail(email)
        validateNickname(nickname)?.let { errorQuestion = it }
        validateEaseOfUse(easeOfUseRating)?.let { errorQuestion = it }
        validateValueRating(valueRating)?.let { errorQuestion = it }
        validateQualityRating(qualityRating)?.let { errorQuestion = it }
        validateReviewText(reviewEntryText)?.let { errorQuestion = it }
        validateReviewTitle(reviewEntryTitle)?.let { errorQuestion = it }
        validateOverallRating(overallRating)?.let { errorQuestion = it }

        // The extra questions are checked only when the flag is on, and they are checked last, so
        // a missing answer there takes focus over any earlier error; with the flag off, both
        // values may be null.
        if (appConfig.areAdditionalReviewQuestionsEnabled()) {
            validateLengthOfUse(lengthOfUse)?.let { errorQuestion = it }
            validateParticipate(participate)?.let { errorQuestion = it }
        }

        // Submission is reached only when no validator returned a question, and the four rating
        // validators run on every call, so the ratings cannot be null at the !! operators; the
        // optional choices use ?. because they go unchecked when the flag is off.
        errorQuestion?.let {
            view.scrollToQuestion(it)
        } ?: submitReview(
            ProductReviewSubmission(
                overallRating = overallRating!!,
                easOfUseRating = easeOfUseRating!!,
                productId = productId,
                nickname = nickname,
                qualityRating = qualityRating!!,
                valueRating = valueRating!!,
                lengthOfUse = lengthOfUse?.apiValue,
                participate = participate?.apiValue,
                reviewTitle = reviewEntryTitle,
                reviewText = reviewEntryText,
                userEmail = email
            )
        )
    }

    /**
     * Zero length gives the empty error, one or two characters give the too-short error, and three
     * or more pass; for example "Al" fails and "Ali" passes. Only zero length counts as empty, so
     * blank characters count toward the length.
     */
    private fun validateNickname(nickname: String) = when {
        StringUtils.isEmpty(nickname) -> {
            view.showEmptyNicknameError()
            ReviewQuestion.NICKNAME
        }
        nickname.length > 2 -> null
        else -> {
            view.showNicknameTooShortError()
            ReviewQuestion.NICKNAME
        }
    }

    /**
     * A null result from the validator means the email is valid; either error kind shows its
     * message and then maps to the EMAIL question.
     */
    private fun validateEmail(email: String): ReviewQuestion? = emailValidator.validateEmail(email)?.let {
        when (it) {
            EMAIL_EMPTY -> view.showEmptyEmailError()
            EMAIL_INVALID -> view.showInvalidEmailError()
        }
        ReviewQuestion.EMAIL
    }

    private fun validateQualityRating(qualityRating: Int?) = if (qualityRating != null)
        null
    else {
        view.showQualityRatingError()
        ReviewQuestion.QUALITY_RATING
    }

    private fun validateEaseOfUse(easeOfUseRating: Int?) = if (easeOfUseRating != null)
        null
    else {
        view.showEaseOfUseRatingError()
        ReviewQuestion.EASE_OF_USE_RATING
    }

    private fun validateValueRating(valueRating: Int?) = if (valueRating != null)
        null
    else {
        view.showValueRatingError()
        ReviewQuestion.VALUE_RATING
    }

    private fun validateLengthOfUse(lengthOfUse: ReviewChoice?) = if (isNotNull(lengthOfUse))
        null
    else {
        view.showLengthOfUseError()
        ReviewQuestion.LENGTH_OF_USE
    }

    private fun validateParticipate(participate: ReviewChoice?) = if (isNotNull(participate))
        null
    else {
        view.showParticipateError()
        ReviewQuestion.PARTICIPATE
    }

    /**
     * remaining is how many more characters are needed: a 30-character review shows 20, and an
     * empty one shows 50.
     */
    private fun validateReviewText(reviewText: String) = if (reviewText.length < MINIMUM_REVIEW_LENGTH) {
        val remaining = MINIMUM_REVIEW_LENGTH - reviewText.length
        view.showReviewTextTooShortError(remaining)
        ReviewQuestion.REVIEW_ENTRY
    } else null

    /**
     * Title and text both map to REVIEW_ENTRY, so either one failing scrolls to the same section.
     */
    private fun validateReviewTitle(reviewTitle: String) = if (!StringUtils.isEmpty(reviewTitle))
        null
    else {
        view.showEmptyReviewTitleError()
        ReviewQuestion.REVIEW_ENTRY
    }

    private fun validateOverallRating(overallRating: Int?) = if (overallRating != null) {
        null
    } else {
        view.showOverallRatingError()
        ReviewQuestion.OVERALL_RATING
    }

    override fun onRetry() {
        view.showRetryState()
    }

    override fun onCompleted() {
        view.apply {
            showProgress(false)
            showSubmissionCompleted()
        }
    }

    /**
     * The progress indicator is turned on before the hand-off; onProgress, onSubmitted,
     * onCompleted and onFailed each turn it off.
     */
    private fun submitReview(reviewSubmission: ProductReviewSubmission) {
        view.showProgress(true)
        postReviewUseCase.submitReview(reviewSubmission, this)
    }

    override fun onFailed() {
        view.apply {
            showProgress(false)
            showSubmissionFailed()
        }
    }

    /**
     * The app rating prompt replaces the success message only from the fourth submitted review
     * onward and only for a logged-in session: 4 reviews while logged in gives the prompt, while 3
     * gives the success message.
     */
    override fun onProgress(numberOfSubmittedReviews: Int) {
        view.showProgress(false)
        if (numberOfSubmittedReviews >= 4 && appRatingRequestRepository.isLoggedIn()) {
            view.showAppRatingRequest()
        } else {
            view.showReviewSuccess()
        }
    }

    override fun onSubmitted() {
        view.apply {
            showProgress(false)
            showReviewSubmitted()
        }
    }

    override fun loadInitialData() {
        // credentials may be null, in which case no nickname is prefilled and the list passed to
        // the view is empty.
        val credentials = getUserCredentialsUseCase.execute()
        // The remembered nicknames are those saved with the review credentials.
        val nicknames = listOfNotNull(credentials?.nickname)
        view.showInitialData(
            productName,
            credentials?.nickname,
            nicknames
        )
        // Hiding the questions here matches onSubmit, which skips the extra validators under the
        // same flag.
        if (!appConfig.areAdditionalReviewQuestionsEnabled()) {
            view.hideAdditionalQuestions()
        }
    }

    override fun onDestroy2() {
        // Cancels any submission still in progress when the screen is torn down.
        postReviewUseCase.cancel()
    }

    private companion object {
        /**
         * Minimum review text length in characters, which is also the base for the remaining
         * count.
         */
        const val MINIMUM_REVIEW_LENGTH = 50
    }
}
