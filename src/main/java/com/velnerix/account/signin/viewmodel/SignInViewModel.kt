/*
 * Holds the sign-in screen's form state in Compose state, seeded from navigation arguments, and
 * recomputes field validity and the submit flag whenever the email, password or connectivity
 * changes. Connectivity values arrive from a flow collected from init for the ViewModel's
 * lifetime. Text and focus events from the UI go through two shared private updaters. signIn is
 * suspending: it marks loading, sends the trimmed email and raw password to the use case, then
 * stores either the returned user or a SignInError mapped from the failure. Every write replaces
 * the whole state through copy.
 */
package com.velnerix.account.signin.viewmodel

import androidx.compose.runtime.mutableStateOf
import api.ApiError
import auth.SignInFailure
import com.velnerix.account.signin.SignInError
import com.velnerix.getString
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launchInViewModelScope
import com.mindera.lodge.Logger
import connectivity.ConnectivityObserver
import results.ApiResult
import signin.SignInUseCase
import validation.EmailValidator

class SignInViewModel(
    args: Map<Any, Any?>,
    signIn: SignInUseCase,
    getConnectivity: ConnectivityObserver,
) : ViewModel() {

    private val signInUseCase = signIn
    private val connectivityUseCase = getConnectivity

    /**
     * These are keys into the args map. A SignInError under SignInArgKey becomes the initial
     * error, and a value of any other type is dropped by the safe cast.
     */
    object EmailArgKey
    object SignInArgKey

    /**
     * Because this is Compose snapshot state, composables that read getState() recompose after
     * each updateState.
     */
    private val state = mutableStateOf(
        SignInState(
            error = args[SignInArgKey] as? SignInError,
            email = args.getString(EmailArgKey),
        )
    )

    fun getState(): SignInState {
        return state.value
    }

    private fun updateState(state: SignInState) {
        this.state.value = state
    }

    init {
        launchInViewModelScope {
            connectivityUseCase()
                .collect { hasConnectivity ->
                    Logger.log("SignInViewModel", "getConnectivityUseCase hasConnectivity($hasConnectivity)")
                    // Submit needs a valid email, a non-empty password and connectivity, so losing
                    // connectivity turns canSubmit off even when both fields are valid.
                    val currentState = getState()
                    updateState(
                        currentState.copy(
                            isConnected = hasConnectivity,
                            canSubmit = EmailValidator.isValid(currentState.email) && currentState.password.hasInput() && hasConnectivity
                        )
                    )
                }
        }
    }

    /**
     * Only an empty string fails this check, so a password of a single space still counts as
     * input.
     */
    private fun String.hasInput(): Boolean {
        return this.isNotEmpty()
    }

    private fun updatePassword(password: String) {
        Logger.log("SignInViewModel", "passwordChanged")
        // The email is re-validated here because canSubmit depends on both fields, not just the
        // one that changed.
        val emailValid = EmailValidator.isValid(getState().email)
        val passwordValid = password.hasInput()
        val currentState = getState()
        updateState(
            currentState.copy(
                password = password,
                passwordInvalid = !passwordValid,
                canSubmit = emailValid && passwordValid && currentState.isValid()
            )
        )
    }

    private fun updateEmail(email: String) {
        Logger.log("SignInViewModel", "emailChanged")
        val emailValid = EmailValidator.isValid(email)
        val passwordValid = getState().password.hasInput()
        val currentState = getState()
        updateState(
            currentState.copy(
                email = email,
                emailInvalid = !emailValid,
                canSubmit = emailValid && passwordValid && currentState.isValid()
            )
        )
    }

    suspend fun signIn() {
        Logger.log("SignInViewModel", "onSignInClicked")
        // The earlier error is cleared before the call so a stale message is not shown during
        // loading.
        updateState(getState().copy(error = null, isLoading = true))
        // The email is trimmed for the request only, and the stored email keeps any surrounding
        // spaces.
        val result = signInUseCase(
            username = getState().email.trim(),
            password = getState().password,
        )
        when (result) {
            is ApiResult.Success -> {
                Logger.log("SignInViewModel", "Sign in successful: ${result.value}")
                updateState(
                    getState().copy(
                        isLoading = false,
                        user = result.value,
                    )
                )
            }
            is ApiResult.Failure -> {
                Logger.logError("SignInViewModel", result.value, "Sign in failed")
                // Direct failure kinds map one to one; for example, AccountLocked becomes Account.
                // For a wrapped ApiFailure, the connection problems NetworkError, Offline and
                // Timeout become Network and the rest become Server, while the unwrapped Timeout
                // and Offline become Server.
                val error = when (val failure = result.value) {
                    is SignInFailure.InvalidEmail -> SignInError.Email
                    is SignInFailure.InvalidPassword -> SignInError.Password
                    is SignInFailure.AccountLocked -> SignInError.Account
                    is SignInFailure.Timeout,
                    is SignInFailure.Offline,
                    is SignInFailure.ServerError -> SignInError.Server
                    is SignInFailure.ApiFailure -> {
                        when (failure.apiError) {
                            is ApiError.NetworkError,
                            is ApiError.Offline,
                            is ApiError.Timeout -> SignInError.Network
                            is ApiError.ServerError,
                            is ApiError.Unauthorized,
                            is ApiError.Unknown -> SignInError.Server
                        }
                    }
                }
                // The user is reset to null so that state never holds both an error and a user
                // from an earlier success.
                updateState(
                    getState().copy(
                        isLoading = false,
                        user = null,
                        error = error
                    )
                )
            }
        }
    }

    fun emailChanged(email: String) {
        Logger.log("SignInViewModel", "onEmailChanged")
        updateEmail(email)
    }

    /**
     * This is the focus overload. On blur it re-runs validation with the current email, so the
     * invalid flag updates once the user leaves the field, and gaining focus changes nothing.
     */
    fun emailChanged(focussed: Boolean) {
        Logger.log("SignInViewModel", "onEmailFocusChanged($focussed)")
        if(!focussed) updateEmail(getState().email)
    }

    fun passwordChanged(password: String) {
        Logger.log("SignInViewModel", "onPasswordChanged")
        updatePassword(password)
    }

    /**
     * On blur it re-validates the stored password, which marks an untouched empty field as
     * invalid.
     */
    fun passwordChanged(focussed: Boolean) {
        Logger.log("SignInViewModel", "onPasswordFocusChanged($focussed)")
        if(!focussed) updatePassword(getState().password)
    }
}
