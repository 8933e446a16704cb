package ea

import app.review.ReviewChoice
import app.review.ReviewQuestion
import app.validation2.EmailValidator
import app.validation2.EmailValidator.EmailError.EMAIL_EMPTY
import app.validation2.EmailValidator.EmailError.EMAIL_INVALID
import bbm.review.domain.usecase.ReviewSubmitter
import bbm.review.domain.usecase.ReviewUseCase
import com.velnerix.bbm.app.base.activity.BaseActivityPresenter
import com.velnerix.bbm.app.domain.model.ProductReviewSubmission
import com.velnerix.bbm.app.repository.SessionStore
import org.apache.commons.lang3.StringUtils

/**
 * Drives the write-review screen (WriteReviewActivity): prefills the reviewer's remembered
 * nickname and the customer's email, checks every answer, submits the review and ends the
 * screen by the submitter's outcome.
 */
class ReviewPresenter(
    private val view: ReviewView,
    private val productName: String,
    private val productId: String,
    private val getUserCredentialsUseCase: ReviewUseCase,
    private val postReviewUseCase: ReviewSubmitter,
    private val appRatingRequestRepository: SessionStore,
    private val emailValidator: EmailValidator
) : BaseActivityPresenter(view), ReviewSubmitter.ReviewSubmitCallback {

    /**
     * The nickname is the one saved with the last accepted review (none before the first);
     * the email is the signed-in customer's. The two extra questions show only when the flag
     * is on.
     */
    fun onViewCreated() {
        val credentials = getUserCredentialsUseCase.execute()
        view.prefillForm(productName, credentials?.nickname, appConfig.emailAddress.orEmpty())
        if (!appConfig.areAdditionalReviewQuestionsEnabled()) {
            view.hideExtendedForm()
        }
    }

    /** The first star given moves on to the review text. */
    fun onOverallRatingSelected() {
        view.showNoteKeyboard()
    }

    /** Clears the last errors and trims the fields, then the view hands its answers to [onSubmit]. */
    fun onSubmitClicked() {
        view.hideKeyboard()
        view.clearAllErrors()
        view.trimFormInputs()
        view.submitForm()
    }

    fun onSubmit(
        ratingOverall: Int?,
        entryTitle: String,
        entryBody: String,
        ratingQuality: Int?,
        ratingValue: Int?,
        ratingEaseOfUse: Int?,
        nickname: String,
        email: String,
        lengthOfUse: ReviewChoice?,
        participate: ReviewChoice?
    ) {
        // Every check runs so all errors show; the screen scrolls to the topmost one.
        var errorField: ReviewQuestion? = null
        fun fail(field: ReviewQuestion) {
            if (errorField == null) errorField = field
        }

        if (ratingOverall == null) {
            view.showOverallRatingError()
            fail(ReviewQuestion.OVERALL_RATING)
        }
        if (StringUtils.isEmpty(entryTitle)) {
            view.showReviewEntryError()
            fail(ReviewQuestion.REVIEW_ENTRY)
        } else if (entryBody.length < MINIMUM_REVIEW_LENGTH) {
            view.showCharacterShortage(MINIMUM_REVIEW_LENGTH - entryBody.length)
            fail(ReviewQuestion.REVIEW_ENTRY)
        }
        if (ratingQuality == null) {
            view.showQualityRatingError()
            fail(ReviewQuestion.QUALITY_RATING)
        }
        if (ratingValue == null) {
            view.showValueRatingError()
            fail(ReviewQuestion.VALUE_RATING)
        }
        if (ratingEaseOfUse == null) {
            view.showEaseOfUseRatingError()
            fail(ReviewQuestion.EASE_OF_USE_RATING)
        }
        when {
            StringUtils.isEmpty(nickname) -> {
                view.showNicknameRequiredError()
                fail(ReviewQuestion.NICKNAME)
            }
            nickname.length < MINIMUM_NICKNAME_LENGTH -> {
                view.showNicknameInvalidError()
                fail(ReviewQuestion.NICKNAME)
            }
        }
        when (emailValidator.validateEmail(email)) {
            EMAIL_EMPTY -> {
                view.showEmailRequiredError()
                fail(ReviewQuestion.EMAIL)
            }
            EMAIL_INVALID -> {
                view.showEmailInvalidError()
                fail(ReviewQuestion.EMAIL)
            }
            null -> Unit
        }
        // The two extra questions are only asked (and sent) while the flag is on.
        if (appConfig.areAdditionalReviewQuestionsEnabled()) {
            if (lengthOfUse == null) {
                view.showLengthOfUseError()
                fail(ReviewQuestion.LENGTH_OF_USE)
            }
            if (participate == null) {
                view.showParticipateError()
                fail(ReviewQuestion.PARTICIPATE)
            }
        }

        errorField?.let {
            view.showErrorBannerDefault()
            view.scrollToErrorField(it)
            return
        }
        postReviewUseCase.submitReview(
            ProductReviewSubmission(
                overallRating = ratingOverall!!,
                easOfUseRating = ratingEaseOfUse!!,
                productId = productId,
                nickname = nickname,
                qualityRating = ratingQuality!!,
                valueRating = ratingValue!!,
                lengthOfUse = lengthOfUse?.apiValue,
                participate = participate?.apiValue,
                reviewTitle = entryTitle,
                reviewText = entryBody,
                userEmail = email
            ),
            this
        )
    }

    /**
     * Accepted (the submitter passes the overall rating): a signed-in customer who gave four
     * stars or more is asked to rate the app.
     */
    override fun onProgress(progress: Int) {
        if (progress >= APP_RATING_MINIMUM && appRatingRequestRepository.isLoggedIn()) {
            view.finishWithRatingRequest()
        } else {
            view.finish()
        }
    }

    /** The nickname belongs to another reviewer: the form stays for another try. */
    override fun onFailed() {
        view.showSubmissionErrorBanner()
    }

    /** No connection: the form stays for another try. */
    override fun onSubmitted() {
        view.showSubmissionErrorBanner()
    }

    /** Refused for another reason. */
    override fun onCompleted() {
        view.showSubmitFailedAndFinish()
    }

    /** A pending submission is let go. */
    fun onDestroyed() {
        postReviewUseCase.cancel()
    }

    private companion object {
        const val MINIMUM_REVIEW_LENGTH = 50
        const val MINIMUM_NICKNAME_LENGTH = 3
        const val APP_RATING_MINIMUM = 4
    }
}
