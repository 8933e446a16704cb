package ea

import app.review.ReviewQuestion
import com.velnerix.bbm.app.base.activity.QueueItView

/**
 * The write-review screen as [ReviewPresenter] drives it (WriteReviewActivity): the form's
 * prefill, one message per rejected answer, the scroll to the first of them, and the ways the
 * screen ends.
 */
interface ReviewView : QueueItView {

    fun prefillForm(productName: String, nickname: String?, userEmail: String)

    fun clearAllErrors()

    fun hideKeyboard()

    fun trimFormInputs()

    /** Hands the current answers to [ReviewPresenter.onSubmit]. */
    fun submitForm()

    fun showNicknameRequiredError()

    fun showEmailRequiredError()

    fun showNicknameInvalidError()

    fun showEmailInvalidError()

    fun showReviewEntryError()

    fun showCharacterShortage(characterShortage: Int)

    fun showOverallRatingError()

    fun showQualityRatingError()

    fun showLengthOfUseError()

    fun showParticipateError()

    fun showValueRatingError()

    fun showEaseOfUseRatingError()

    fun showNoteKeyboard()

    fun showErrorBannerDefault()

    fun showErrorBannerValue()

    fun showSubmissionErrorBanner()

    fun scrollToErrorField(errorField: ReviewQuestion)

    fun hideExtendedForm()

    fun setBannerVisible(visible: Boolean)

    fun finishWithRatingRequest()

    fun showSubmitFailedAndFinish()

    /** Closes the screen (the activity's own finish). */
    fun finish()
}
