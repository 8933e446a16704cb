/*
 * Keeps the state of the screen where a passcode is entered to finish a password reset, and
 * updates it from typing, connectivity changes and two network use cases. Every update goes
 * through setState with a copy of currentState, so fields a step does not name keep their values.
 * Each typed passcode is written to the state at once and also pushed into passcodeFlow, whose
 * debounced collector, started in init, later sets passcodeError. resendCode and resetPassword
 * suspend, so the caller must run them in a coroutine. Each sets a busy flag first and clears it
 * when the use case answers.
 */
package com.velnerix.account.forgotpassword.viewmodel

import androidx.compose.runtime.mutableStateOf
import api.ApiResult
import com.velnerix.account.forgotpassword.ForgotPasswordMessage
import com.velnerix.account.forgotpassword.PasscodeValidation
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import connectivity.ConnectivityObserver
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import passwordreset.ResetPasswordError
import usecase.ResendCodeUseCase
import usecase.ResetPasswordUseCase

@OptIn(FlowPreview::class)
internal class ForgotPasswordPasscodeViewModel(
    bundleOfArguments: Map<Any, Any>,
    private val getConnectivity: ConnectivityObserver,
    private val resetPassword: ResetPasswordUseCase,
    private val resendCode: ResendCodeUseCase,
) : ViewModel() {

    /**
     * The object serves as the key of the arguments map, so callers must put the email under this
     * same object.
     */
    object ForgotPasswordArgumentKey

    private val state = mutableStateOf(
        ForgotPasswordPasscodeState(
            email = bundleOfArguments[ForgotPasswordArgumentKey] as String,
        ),
    )

    /**
     * The flow starts as the empty string, and the collector's drop(1) skips that first value so
     * no error appears before any typing.
     */
    private var passcodeFlow = MutableStateFlow("")

    init {
        launch {
            getConnectivity.observe().collect(ForgotPasswordConnectivityCollector(this@ForgotPasswordPasscodeViewModel))
        }

        // Validates the passcode once typing pauses, ignoring the initial value.
        launch {
            (passcodeFlow as Flow<String>).distinctUntilChanged().drop(1).debounce(1_000).collect(PasscodeCollector(this@ForgotPasswordPasscodeViewModel))
        }
    }

    val currentState: ForgotPasswordPasscodeState get() = state.value

    private fun setState(value: ForgotPasswordPasscodeState) {
        state.value = value
    }

    fun onPasscodeChanged(passcode: String) {
        Logger.log(ForgotPasswordPasscodeViewModel::class.simpleName, "onPasscodeChanged")

        // For example, with a passcodeLength of 8, "1234" gives false and "12345678" gives true.
        val isPasscodeComplete = passcode.length == currentState.passcodeLength

        // Clearing passcodeError on each keystroke hides an old validation error until the
        // debounced check runs again.
        setState(
            currentState.copy(
                passcode = passcode,
                isPasscodeComplete = isPasscodeComplete,
                passcodeError = null,
            ),
        )

        // The state is set before the flow, so when the debounced value arrives,
        // currentState.passcode already holds the latest input.
        passcodeFlow.value = passcode
    }

    suspend fun resendCode() {
        Logger.log(ForgotPasswordPasscodeViewModel::class.simpleName, "resendCode")

        setState(
            currentState.copy(
                isResending = true,
            ),
        )

        // The resend goes to the email taken from the arguments when the view model was created.
        when (resendCode.execute(currentState.email)) {
            is ApiResult.Success -> {
                setState(
                    currentState.copy(
                        isResending = false,
                        message = ForgotPasswordMessage.CodeSent,
                    ),
                )

                // Hides the confirmation after a while unless another message replaced it.
                delay(5_000L)

                if (currentState.message == ForgotPasswordMessage.CodeSent) {
                    setState(
                        currentState.copy(
                            message = null,
                        ),
                    )
                }
            }

            is ApiResult.Failure -> {
                setState(
                    currentState.copy(
                        isResending = false,
                        message = ForgotPasswordMessage.GenericError,
                    ),
                )
            }
        }
    }

    /**
     * Returns true only on success. Every failure returns false after its error has been mapped to
     * a message in the state.
     */
    suspend fun resetPassword(): Boolean {
        Logger.log(ForgotPasswordPasscodeViewModel::class.simpleName, "resetPassword")

        setState(
            currentState.copy(
                isResetting = true,
            ),
        )

        when (val result = resetPassword.execute(currentState.passcode)) {
            is ApiResult.Success -> {
                setState(
                    currentState.copy(
                        isResetting = false,
                        message = null,
                    ),
                )
                return true
            }

            is ApiResult.Failure -> {
                // Passcode errors and password errors each get their own message and clear
                // passcodeError. Any other error gets the generic message.
                when (result.error) {
                    is ResetPasswordError.InvalidPasscode,
                    is ResetPasswordError.ExpiredPasscode,
                    is ResetPasswordError.AttemptsExceeded,
                        -> {
                        setState(
                            currentState.copy(
                                isResetting = false,
                                message = ForgotPasswordMessage.PasscodeError,
                                passcodeError = null,
                            ),
                        )
                    }

                    is ResetPasswordError.PasswordRejected,
                    is ResetPasswordError.PasswordTooWeak,
                    is ResetPasswordError.PasswordMismatch,
                        -> {
                        setState(
                            currentState.copy(
                                isResetting = false,
                                message = ForgotPasswordMessage.PasswordError,
                                passcodeError = null,
                            ),
                        )
                    }

                    else -> {
                        // Unlike the two cases above, this branch leaves passcodeError as it was.
                        setState(
                            currentState.copy(
                                isResetting = false,
                                message = ForgotPasswordMessage.GenericError,
                            ),
                        )
                    }
                }
            }
        }

        return false
    }

    companion object {
        /**
         * The completeness checks in this class compare against the state's passcodeLength, not
         * against this constant.
         */
        const val PASSCODE_LENGTH = 8
    }

    private suspend fun onConnectivityChanged(value: Boolean) {
        Logger.log(ForgotPasswordPasscodeViewModel::class.simpleName, "getConnectivityUseCase hasConnectivity($value)")
        setState(
            currentState.copy(
                hasConnectivity = value,
            ),
        )
    }

    /**
     * The emitted value is not read, and currentState.passcode is checked instead. With a
     * passcodeLength of 8, "123" gives Incomplete. Clearing the field after typing emits "" and
     * gives Empty.
     */
    private suspend fun onPasscodeCollected(value: String) =
        setState(
            currentState.copy(
                passcodeError = when {
                    currentState.passcode.length == currentState.passcodeLength -> null
                    currentState.passcode.isEmpty() -> PasscodeValidation.Empty
                    else -> PasscodeValidation.Incomplete
                },
            ),
        )

    /**
     * Forwards each connectivity value from the observer to onConnectivityChanged.
     */
    private class ForgotPasswordConnectivityCollector(private val model: ForgotPasswordPasscodeViewModel) :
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
     * Forwards each debounced passcode to onPasscodeCollected.
     */
    private class PasscodeCollector(private val model: ForgotPasswordPasscodeViewModel) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            model.run {
                onPasscodeCollected(
                    value = value,
                )
            }
        }
    }
}
