/*
 * Holds the change-password screen state in a state flow and updates it from user actions. Text
 * edits update a field and its Empty error at once, while losing focus or submitting runs a full
 * validation in a launched coroutine that can suspend to fetch the customer. Submit first fills
 * unset fields with empty text and sets loading. It then validates and calls the change-password
 * use case only when validation leaves no error or alert. The call's result sets either the
 * success flag or an alert error, and clears loading.
 */
package com.velnerix.account.changepassword.viewmodel

import com.velnerix.account.changepassword.AlertError
import com.velnerix.account.changepassword.ChangePasswordAction
import com.velnerix.account.changepassword.ConfirmPasswordError
import com.velnerix.account.changepassword.NewPasswordError
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import errors.ApiError
import result.ApiResult
import usecase.ChangePasswordUseCase
import usecase.GetCustomerUseCase

public class ChangePasswordViewModel(
    private val changePassword: ChangePasswordUseCase,
    private val getCustomer: GetCustomerUseCase
) : ViewModel() {

    /**
     * Every field starts null, meaning the user has not touched it yet, and several checks treat
     * null differently from empty text.
     */
    private val mutableState = MutableStateFlow(State())

    private val state: State get() = mutableState.value

    public val stateFlow: StateFlow<State> get() = mutableState

    private fun setState(newState: State) {
        mutableState.value = newState
    }

    public fun onAction(action: ChangePasswordAction) {
        when (action) {
            is ChangePasswordAction.ConfirmPasswordChanged -> {
                setState(
                    state.copy(
                        confirmPassword = action.value,
                        confirmPasswordError = confirmPasswordErrorFor(
                            action.value,
                            state.confirmPasswordError
                        )
                    )
                )
            }

            is ChangePasswordAction.ConfirmPasswordFocusChanged -> {
                // Losing focus validates the whole form. Gaining focus on a never-touched field
                // sets it to empty text, so the later blur sees it as blank and shows its Empty
                // error.
                if (!action.value) {
                    launch { setState(validateLatest()) }
                } else if (state.confirmPassword == null) {
                    setState(state.copy(confirmPassword = ""))
                }
            }

            is ChangePasswordAction.NewPasswordChanged -> {
                setState(
                    state.copy(
                        newPassword = action.value,
                        newPasswordError = newPasswordErrorFor(
                            action.value,
                            state.newPasswordError
                        )
                    )
                )
            }

            is ChangePasswordAction.NewPasswordFocusChanged -> {
                if (!action.value) {
                    launch { setState(validateLatest()) }
                } else if (state.newPassword == null) {
                    setState(state.copy(newPassword = ""))
                }
            }

            is ChangePasswordAction.OldPasswordChanged -> {
                // Only blankness is checked here; the old password has no length or match rules.
                setState(
                    state.copy(
                        oldPassword = action.value,
                        showOldPasswordError = action.value.isBlank(),
                    )
                )
            }

            is ChangePasswordAction.OldPasswordFocusChanged -> {
                if (!action.value) {
                    launch { setState(validateLatest()) }
                } else if (state.oldPassword == null) {
                    setState(state.copy(oldPassword = ""))
                }
            }

            is ChangePasswordAction.Submit -> {
                submitPassword()
            }
        }
    }

    /**
     * A blank value sets Empty, while non-blank text clears only an Empty error. For example, a
     * current Mismatch with text "abc" stays Mismatch until the next full validation.
     */
    private fun confirmPasswordErrorFor(
        confirmPassword: String,
        currentError: ConfirmPasswordError?
    ): ConfirmPasswordError? {
        var result: ConfirmPasswordError? = currentError
        if (confirmPassword.isBlank()) {
            result = ConfirmPasswordError.Empty
        } else if (result == ConfirmPasswordError.Empty) {
            result = null
        }
        return result
    }

    /**
     * Same rule as confirmPasswordErrorFor, applied to the new password error.
     */
    private fun newPasswordErrorFor(
        newPassword: String,
        currentError: NewPasswordError?
    ): NewPasswordError? {
        var result: NewPasswordError? = currentError
        if (newPassword.isBlank()) {
            result = NewPasswordError.Empty
        } else if (result == NewPasswordError.Empty) {
            result = null
        }
        return result
    }

    private fun submitPassword() {
        // Nulls become empty text so that validation flags every untouched field as blank, and any
        // earlier alert is cleared before the new attempt.
        setState(
            state.copy(
                oldPassword = state.oldPassword ?: "",
                newPassword = state.newPassword ?: "",
                confirmPassword = state.confirmPassword ?: "",
                alertError = null,
                isLoading = true
            )
        )
        launch {
            setState(validateLatest())
            // isValid is true when any error or alert is present, so the request is skipped in
            // that case and only loading is turned off.
            if (state.isValid) {
                setState(
                    state.copy(
                        isLoading = false
                    )
                )
                return@launch
            }
            val result = changePassword.execute(
                oldPassword = state.oldPassword ?: "",
                newPassword = state.newPassword ?: ""
            )
            if (result is ApiResult.Success) {
                setState(
                    state.copy(
                        isLoading = false,
                        isChangePasswordSuccess = true
                    )
                )
            }
            // A failure maps to an alert and leaves the success flag false.
            if (result is ApiResult.Failure) {
                setState(
                    state.copy(
                        alertError = toAlertError(result.error),
                        isLoading = false
                    )
                )
            }
        }
    }

    /**
     * Validates the current state again while it changed during a validation, so the result keeps
     * the text typed meanwhile.
     */
    private suspend fun validateLatest(): State {
        var snapshot: State
        var validated: State
        // Each pass validates one snapshot, and the loop repeats if the state changed while
        // getCustomer suspended. Equality is by data class value, so typing and then restoring the
        // same text does not force another pass.
        do {
            snapshot = state
            validated = validateState(snapshot)
        } while (snapshot != state)
        return validated
    }

    /**
     * Returns a copy of the given snapshot. Edits made while getCustomer suspends are not in it.
     */
    private suspend fun validateState(current: State): State {
        // A null old password is not counted as empty, so an untouched old password field shows no
        // error when another field loses focus. A null confirm password does count as empty.
        val oldPasswordIsEmpty = current.oldPassword?.isBlank() == true
        // A confirm password that was never entered counts as empty as well
        val isAnyEmpty = oldPasswordIsEmpty
                || current.newPassword?.isBlank() == true
                || current.confirmPassword.isNullOrBlank()
        // Only fields that hold text get their Empty error recomputed; a null new or confirm
        // password gets a null error.
        if (isAnyEmpty) {
            return current.copy(
                confirmPasswordError = current.confirmPassword?.let {
                    confirmPasswordErrorFor(it, current.confirmPasswordError)
                },
                showOldPasswordError = oldPasswordIsEmpty,
                newPasswordError = current.newPassword?.let {
                    newPasswordErrorFor(it, current.newPasswordError)
                },
            )
        }
        // Reached only when no present field is blank. A null new password against a typed confirm
        // password also counts as a mismatch here.
        if (current.newPassword != current.confirmPassword) {
            return current.copy(
                newPasswordError = null,
                confirmPasswordError = ConfirmPasswordError.Mismatch,
            )
        }
        // Lengths 13 through 35 pass: 12 characters fails, 35 passes, 36 fails. Both values are
        // equal at this point, so both fields get the error together.
        if (!current.isNewPasswordValidLength || !current.isConfirmPasswordValidLength) {
            return current.copy(
                newPasswordError = NewPasswordError.InvalidLength,
                confirmPasswordError = ConfirmPasswordError.InvalidLength,
            )
        }
        // The customer lookup runs only after every local check passes. If it fails, the email
        // comparison is skipped and the password is accepted.
        val customerResult = getCustomer.execute()
        if (customerResult is ApiResult.Success
            && customerResult.data.email == current.newPassword
        ) {
            return current.copy(
                newPasswordError = null,
                confirmPasswordError = ConfirmPasswordError.SameAsEmail,
            )
        }
        // Clears only the two password errors; showOldPasswordError and alertError keep their
        // snapshot values.
        return current.copy(
            newPasswordError = null,
            confirmPasswordError = null
        )
    }

    /**
     * Any other API error maps to AlertError.None, which is still non-null and so still makes
     * isValid true.
     */
    private fun toAlertError(error: ApiError): AlertError {
        return when (error) {
            is ApiError.Network -> AlertError.Network
            is ApiError.Server -> AlertError.Server
            else -> AlertError.None
        }
    }

    public data class State(
        val oldPassword: String? = null,
        val newPassword: String? = null,
        val confirmPassword: String? = null,
        val alertError: AlertError? = null,
        val confirmPasswordError: ConfirmPasswordError? = null,
        val showOldPasswordError: Boolean = false,
        val newPasswordError: NewPasswordError? = null,
        val isLoading: Boolean = false,
        val isChangePasswordSuccess: Boolean = false
    ) {
        /**
         * Computed once per instance when it is built or copied; the range includes both ends.
         */
        val isNewPasswordValidLength: Boolean = newPassword != null && newPassword.length in 13..35
        val isConfirmPasswordValidLength: Boolean =
            confirmPassword != null && confirmPassword.length in 13..35

        /**
         * True when any field error or alert is set, which is the condition submitPassword uses to
         * stop before the request.
         */
        val isValid: Boolean =
            alertError != null || confirmPasswordError != null
                    || showOldPasswordError || newPasswordError != null
    }
}
