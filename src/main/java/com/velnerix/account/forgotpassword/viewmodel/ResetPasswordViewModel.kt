/*
 * Holds the form for choosing a new password after a reset, and keeps it in step with field edits,
 * focus changes and connectivity. Every change copies uiState and passes it through setState.
 * onSetPasswordClicked compares the two password fields and either flags a mismatch or sets
 * isSubmitting and launches SetNewPasswordUseCase. It then turns the result into isComplete or
 * isFailed. The connectivity observer, collected from init, only toggles canSubmit.
 */
package com.velnerix.account.forgotpassword.viewmodel

import androidx.compose.runtime.mutableStateOf
import api.ApiResult
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import connectivity.ConnectivityObserver
import kotlinx.coroutines.flow.FlowCollector
import usecase.SetNewPasswordUseCase

internal class ResetPasswordViewModel(
    bundleOfArguments: Map<Any, Any>,
    private val setNewPassword: SetNewPasswordUseCase,
    private val getConnectivity: ConnectivityObserver,
) : ViewModel() {

    object ResetPasswordArgumentKey

    /**
     * The flags start false and canSubmit starts true, so the form accepts a submit until the
     * first connectivity value arrives.
     */
    private val state = mutableStateOf(
        ResetPasswordState(
            email = bundleOfArguments[ResetPasswordArgumentKey] as String,
            isFailed = false,
            newPassword = "",
            isNewPasswordFocused = false,
            isConfirmPasswordFocused = false,
            confirmPassword = "",
            isComplete = false,
            isSubmitting = false,
            isPasswordMismatch = false,
            canSubmit = true,
        ),
    )

    init {
        launch {
            getConnectivity.observe().collect(ResetPasswordConnectivityCollector(this@ResetPasswordViewModel))
        }
    }

    val uiState: ResetPasswordState get() = state.value

    fun setState(value: ResetPasswordState) {
        state.value = value
    }

    fun onConfirmPasswordChanged(confirmPassword: String) {
        Logger.log(ResetPasswordViewModel::class.simpleName, "onConfirmPasswordChanged")
        // Editing the confirmation clears isPasswordMismatch, which hides a mismatch error until
        // the next click.
        setState(uiState.copy(confirmPassword = confirmPassword, isPasswordMismatch = false))
    }

    fun onConfirmPasswordFocusChanged(isFocused: Boolean) {
        Logger.log(ResetPasswordViewModel::class.simpleName, "onConfirmPasswordFocusChanged $isFocused")
        // Focusing or leaving the confirmation field also clears a shown mismatch.
        setState(uiState.copy(isConfirmPasswordFocused = isFocused, isPasswordMismatch = false))
    }

    fun onNewPasswordChanged(newPassword: String) {
        Logger.log(ResetPasswordViewModel::class.simpleName, "onNewPasswordChanged")
        // Unlike the confirmation field, editing the new password leaves isPasswordMismatch as it
        // was.
        setState(uiState.copy(newPassword = newPassword))
    }

    fun onNewPasswordFocusChanged(isFocused: Boolean) {
        Logger.log(ResetPasswordViewModel::class.simpleName, "onConfirmPasswordFocusChanged $isFocused")
        setState(uiState.copy(isNewPasswordFocused = isFocused))
    }

    fun onSetPasswordClicked() {
        Logger.log(ResetPasswordViewModel::class.simpleName, "onSetPasswordClicked")

        // This is an exact, case-sensitive comparison, so "Abc1" and "abc1" do not match, while
        // two empty fields do match.
        val doPasswordsMatch = uiState.newPassword == uiState.confirmPassword

        if (doPasswordsMatch) {
            setState(uiState.copy(isSubmitting = true, isPasswordMismatch = false))

            launch {
                // The password is read from uiState when the coroutine runs, after isSubmitting
                // has been set.
                when (setNewPassword.execute(uiState.newPassword)) {
                    is ApiResult.Success -> {
                        setState(uiState.copy(isComplete = true, isSubmitting = false))
                    }

                    is ApiResult.Failure -> {
                        // Nothing in this class resets isFailed to false afterwards.
                        setState(uiState.copy(isFailed = true, isSubmitting = false))
                    }
                }
            }
        } else {
            setState(uiState.copy(isPasswordMismatch = true))
        }
    }

    private class ResetPasswordConnectivityCollector(private val model: ResetPasswordViewModel) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            model.run {
                onConnectivityChanged(
                    value = value,
                )
            }
        }
    }

    /**
     * canSubmit mirrors connectivity, but onSetPasswordClicked does not read it itself.
     */
    private suspend fun onConnectivityChanged(value: Boolean) {
        setState(
            uiState.copy(
                canSubmit = value,
            ),
        )
    }
}
