/*
 * Backs a write-review form: the UI sends each field edit, focus change and rating tap to a
 * handler, and that handler replaces the whole state snapshot. Text fields are checked locally
 * when they lose focus, and an edit mostly keeps the current error flag until the next blur.
 * Tapping a rating clears that rating's error. A connectivity flow, collected from construction
 * onward, keeps isConnected up to date. submitReview sends the current values through the
 * create-review use case and, on failure, combines the local checks with any errors the server
 * reports.
 */
package com.velnerix.products.details.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import bg.ConnectivityObserver
import com.velnerix.argOf
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import kotlinx.coroutines.flow.FlowCollector
import mg.ReviewError
import mg.ReviewValidation
import of.EmailValidator
import og.CreateReviewUseCase
import te.ApiResult

class ProductWriteReviewViewModel(
    args: Map<*, *>,
    private val createReview: CreateReviewUseCase,
    private val getConnectivity: ConnectivityObserver
) : ViewModel() {

    /**
     * Read once from args under ReviewArgKey at construction, so every submit from this instance
     * targets the same product.
     */
    private val productId = args.argOf(ReviewArgKey)

    /**
     * Every change assigns a new copy rather than mutating, so each handler produces one
     * observable update, and only this class can assign it.
     */
    var state by mutableStateOf(ProductWriteReviewState())
        private set

    /**
     * A nickname fails when it is blank or shorter than 3 characters: "Al" fails and "Ali" passes,
     * and four spaces still fail through isBlank.
     */
    private fun isNicknameInvalid(nickname: String) = nickname.isBlank() || nickname.length < 3
    /**
     * The review body needs at least 50 characters that are not all whitespace: 49 characters fail
     * and 50 pass.
     */
    private fun isReviewTextInvalid(text: String) = text.isBlank() || text.length < 50
    private fun isBlankText(text: String) = text.isBlank()
    private fun isEmailInvalid(email: String) = !EmailValidator.isValid(email)


    init {
        launch {
            getConnectivity
                .observe()
                .collect(ConnectivityCollector())
        }
    }

    private inner class ConnectivityCollector : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            Logger.debug("ProductSubmitReviewViewModel", "HasConnectivity $value")
            state = state.copy(
                isConnected = value
            )
        }
    }

    fun onNicknameChanged(nickname: String) {
        Logger.debug("ProductSubmitReviewViewModel", "onNicknameChanged")
        // The condition reads state.nickname before the copy, so it tests the previous value. The
        // error is cleared only when the field was empty before this edit, as when typing the
        // first character. Later edits keep the flag until the next blur.
        state = state.copy(
            nickname = nickname,
            nicknameError = if (state.nickname.isEmpty()) false else state.nicknameError
        )
    }
    fun onTitleChanged(title: String) {
        Logger.debug("ProductSubmitReviewViewModel", "onTitleChanged")
        // This follows the same rule as the nickname: the error clears only if the previous title
        // was empty.
        state = state.copy(
            title = title,
            titleError = if (state.title.isEmpty()) false else state.titleError
        )
    }
    fun onEmailChanged(email: String) {
        Logger.debug("ProductSubmitReviewViewModel", "onEmailChanged")

        state = state.copy(
            email = email,
            emailError = if (state.email.isEmpty()) false else state.emailError
        )
    }

    fun onNicknameFocusChanged(hasFocus: Boolean) {
        Logger.debug("ProductSubmitReviewViewModel", "onNicknameFocusChanged($hasFocus)")
        // Validation runs only on blur, and gaining focus leaves the flag as it is, so an error
        // stays visible while the user corrects the field.
        if (!hasFocus) {
            state = state.copy(
                nicknameError = isNicknameInvalid(state.nickname)
            )
        }
    }

    fun onTitleFocusChanged(hasFocus: Boolean) {
        Logger.debug("ProductSubmitReviewViewModel", "onTitleFocusChanged($hasFocus)")
        if (!hasFocus) {
            state = state.copy(
                titleError = isBlankText(state.title)
            )
        }
    }

    fun onEmailFocusChanged(hasFocus: Boolean) {
        Logger.debug("ProductSubmitReviewViewModel", "onEmailFocusChanged($hasFocus)")
        if (!hasFocus) {
            state = state.copy(
                emailError = isEmailInvalid(state.email)
            )
        }
    }

    fun onTextChanged(text: String) {
        Logger.debug("ProductSubmitReviewViewModel", "onTextChanged")
        // If textError is null, the field has not been checked yet, and it stays null while
        // typing. Once a blur has set it, every keystroke re-runs the 50-character rule, so the
        // 50th character flips it to false at once.
        state = state.copy(
            text = text,
            textError = if (state.textError == null) state.textError else isReviewTextInvalid(text)
        )
    }

    fun onTextFocusChanged(hasFocus: Boolean) {
        Logger.debug("ProductSubmitReviewViewModel", "onTextFocusChanged($hasFocus)")
        if (!hasFocus) {
            state = state.copy(
                textError = isReviewTextInvalid(state.text)
            )
        }
    }

    fun onOverallRatingChanged(rating: Int) {
        Logger.debug("ProductSubmitReviewViewModel", "onOverallRatingChanged")
        // Any tap clears the error. The value is not range-checked here, and submitReview treats 0
        // as unset.
        state = state.copy(
            overallRating = rating,
            overallRatingError = false
        )
    }

    fun onValueOfProductChanged(rating: Int) {
        Logger.debug("ProductSubmitReviewViewModel", "onValueOfProductChanged")
        state = state.copy(
            valueRating = rating,
            valueRatingError = false
        )
    }

    fun onQualityOfProductChanged(rating: Int) {
        Logger.debug("ProductSubmitReviewViewModel", "onQualityOfProductChanged")
        state = state.copy(
            qualityRating = rating,
            qualityRatingError = false
        )
    }

    fun onEaseOfUseChanged(rating: Int) {
        Logger.debug("ProductSubmitReviewViewModel", "onEaseOfUseChanged")
        state = state.copy(
            easeOfUseRating = rating,
            easeOfUseRatingError = false
        )
    }

    // Submits the review; returns true on success, otherwise updates the error flags.
    suspend fun submitReview(): Boolean {
        // This is set before the suspending call so the UI can show the pending request, and both
        // result branches below reset it to false.
        state = state.copy(isSubmitting = true)

        // These values are captured before suspending, so the request carries what was entered at
        // submit time. The failure checks below read the current state instead.
        val title = state.title
        val text = state.text
        val nickname = state.nickname
        val email = state.email
        val overall = state.overallRating
        val quality = state.qualityRating
        val value = state.valueRating
        val easeOfUse = state.easeOfUseRating

        return when (val result = createReview.create(
            productId = productId,
            title = title,
            text = text,
            nickname = nickname,
            email = email,
            overallRating = overall,
            qualityRating = quality,
            valueRating = value,
            easeOfUseRating = easeOfUse
        )
        ) {
            is ApiResult.Success -> {

                // Success clears every field error and the stored validation, but leaves
                // isValidated as it was.
                state = state.copy(
                    validation = null,
                    isSubmitting = false,
                    nicknameError = false,
                    emailError = false,
                    titleError = false,
                    textError = false,
                    valueRatingError = false,
                    qualityRatingError = false,
                    easeOfUseRatingError = false,
                    overallRatingError = false
                )
                true
            }

            is ApiResult.Failure -> {
                val validation = result.value

                // An Invalid outcome carries a server error list. Any other outcome falls back to
                // the local rules alone.
                when (validation) {
                    is ReviewValidation.Invalid -> {

                        val errors = validation.errors

                        // Each flag is true if the local rule fails on the current state or the
                        // server reported a matching error type. For example, a 60-character text
                        // is still flagged when TextTooLong is in the list.
                        val titleErr =
                            isBlankText(state.title) ||
                                    errors.any { it is ReviewError.TitleRequired }

                        val textErr =
                            isReviewTextInvalid(state.text) ||
                                    errors.any { it is ReviewError.TextRequired || it is ReviewError.TextTooLong }

                        val nicknameErr =
                            isNicknameInvalid(state.nickname) ||
                                    errors.any { it is ReviewError.NicknameRequired || it is ReviewError.NicknameTooShort || it is ReviewError.NicknameInvalid }

                        val emailInvalid =
                            isEmailInvalid(state.email) ||
                                    errors.any { it is ReviewError.EmailRequired || it is ReviewError.EmailInvalid }

                        // A rating of 0 counts as not chosen and is flagged even when the server
                        // list omits it.
                        val valueError =
                            state.valueRating == 0 ||
                                    errors.any { it is ReviewError.ValueRatingMissing }

                        val qualityError =
                            state.qualityRating == 0 ||
                                    errors.any { it is ReviewError.QualityRatingMissing }

                        val easeError =
                            state.easeOfUseRating == 0 ||
                                    errors.any { it is ReviewError.EaseOfUseRatingMissing }

                        val overallError =
                            state.overallRating == 0 ||
                                    errors.any { it is ReviewError.OverallRatingMissing }

                        // isValidated is false here and true in the else branch below, and both
                        // branches store the outcome in validation.
                        state = state.copy(
                            validation = validation,
                            isSubmitting = false,
                            nicknameError = nicknameErr,
                            emailError = emailInvalid,
                            titleError = titleErr,
                            textError = textErr,
                            valueRatingError = valueError,
                            qualityRatingError = qualityError,
                            easeOfUseRatingError = easeError,
                            overallRatingError = overallError,
                            isValidated = false
                        )
                    }

                    else -> {
                        // With no server error list, the flags come from the same rules used on
                        // blur, and ratings are flagged while they are still 0.
                        val nicknameErr = isNicknameInvalid(state.nickname)
                        val titleErr = isBlankText(state.title)
                        val textErr = isReviewTextInvalid(state.text)
                        val emailInvalid = isEmailInvalid(state.email)

                        state = state.copy(
                            validation = validation,
                            isSubmitting = false,
                            nicknameError = nicknameErr,
                            emailError = emailInvalid,
                            titleError = titleErr,
                            textError = textErr,
                            valueRatingError = state.valueRating == 0,
                            qualityRatingError = state.qualityRating == 0,
                            easeOfUseRatingError = state.easeOfUseRating == 0,
                            overallRatingError = state.overallRating == 0,
                            isValidated = true
                        )
                    }
                }

                false
            }
        }
    }



    object ReviewArgKey

    companion object

}
