/*
 * Holds the form state for activating an account with an email and password taken from the
 * argument map, and exposes it as Compose state that only this class writes. A connectivity stream
 * started at construction, and each email or password edit or loss of focus, recompute
 * canActivate. canActivate needs a valid email, a non-empty password and connectivity all at once.
 * onActivateClicked sends the trimmed email, the password and the store code to the activation use
 * case. It then maps the outcome to a ready status, or to an error status that carries the route
 * to show next.
 */
package com.velnerix.account.register.viewmodel

import activation.ActivateAccountUseCase
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.velnerix.account.register.RegisterRoute
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import connectivity.ConnectivityObserver
import outcome.ApiResult
import registration.ActivateAccountError
import validation.isValidEmail

class ActivateAccountViewModel(
    bundleOfArguments: Map<Any?, Any?>,
    private val activateAccount: ActivateAccountUseCase,
    private val getConnectivity: ConnectivityObserver,
) : ViewModel() {

    /**
     * Marker objects used as keys into the argument map, so callers must store the email and
     * password under these exact objects.
     */
    object EmailArgKey
    object PasswordArgKey

    /**
     * Construction throws if either key is absent or maps to something other than a String.
     */
    var state by mutableStateOf(
        ViewState(
            email = bundleOfArguments[EmailArgKey] as String,
            password = bundleOfArguments[PasswordArgKey] as String,
        )
    )
        private set

    private fun isNotEmpty(password: String): Boolean = password.isNotEmpty()

    init {
        launch {
            getConnectivity.observe().collect { hasConnectivity ->
                Logger.debug("ActivateAccountViewModel", "HasConnectivity $hasConnectivity")
                // Only hasConnectivity and canActivate change here, so losing connectivity
                // disables activation without marking any field invalid.
                state = state.copy(
                    hasConnectivity = hasConnectivity,
                    canActivate = state.email.isValidEmail() && isNotEmpty(state.password) && hasConnectivity
                )
            }
        }
    }

    private fun onEmailUpdated(newValue: String) {
        Logger.debug("ActivateAccountViewModel", "emailChanged")
        // When the new value passes isValidEmail, the stored password is non-empty and
        // connectivity is true, canActivate becomes true; if any one of them fails, it becomes
        // false.
        val isEmailValid = newValue.isValidEmail()
        val isPasswordPresent = isNotEmpty(state.password)
        state = state.copy(
            email = newValue,
            emailInvalid = !isEmailValid,
            canActivate = isEmailValid && isPasswordPresent && state.hasConnectivity
        )
    }

    fun onEmailChanged(email: String) {
        Logger.debug("ActivateAccountViewModel", "onEmailChanged")
        onEmailUpdated(email)
    }

    fun onEmailFocusChanged(hasFocus: Boolean) {
        Logger.debug("ActivateAccountViewModel", "onEmailFocusChanged($hasFocus)")
        // Re-running validation on blur with the unchanged text refreshes emailInvalid and
        // canActivate, which may be stale if the password or connectivity changed since the last
        // email edit.
        if (!hasFocus) {
            onEmailUpdated(state.email)
        }
    }

    private fun onPasswordUpdated(newValue: String) {
        Logger.debug("ActivateAccountViewModel", "passwordChanged")
        val isEmailValid = state.email.isValidEmail()
        // A password counts as invalid here only when it is empty; no other rule is checked.
        val isPasswordPresent = isNotEmpty(newValue)
        state = state.copy(
            password = newValue,
            canActivate = isEmailValid && isPasswordPresent && state.hasConnectivity,
            passwordInvalid = !isPasswordPresent
        )
    }

    fun onPasswordChanged(password: String) {
        Logger.debug("ActivateAccountViewModel", "onPasswordChanged")
        onPasswordUpdated(password)
    }

    fun onPasswordFocusChanged(hasFocus: Boolean) {
        Logger.debug("ActivateAccountViewModel", "onPasswordFocusChanged($hasFocus)")
        if (!hasFocus) {
            onPasswordUpdated(state.password)
        }
    }

    fun onActivateClicked() {
        Logger.debug("ActivateAccountViewModel", "onActivateClicked")
        launch {
            state = state.copy(isLoading = true)
            // The email is trimmed only for the request, while the state keeps the text as typed;
            // the password is sent unchanged.
            when (
                val result = activateAccount(
                    email = state.email.trim(),
                    password = state.password,
                    storeCode = state.storeCode,
                )
            ) {
                is ApiResult.Success -> {
                    Logger.debug("ActivateAccountViewModel", "Activation successful")
                    state = state.copy(isLoading = false, status = ProductDetailsState.Ready)
                }
                is ApiResult.Failure -> {
                    Logger.error(
                        "ActivateAccountViewModel",
                        result.error,
                        "Activation failed $result",
                    )
                    // The failure is reduced to a route, so the screen learns where to go next
                    // rather than the error details.
                    state = state.copy(
                        isLoading = false,
                        status = ProductDetailsState.Error(resolveActivationError(result.error)),
                    )
                }
            }
        }
    }

    /**
     * Network, Validation and Server errors map to Retry, AccountExists maps to Login, and any
     * other subtype maps to Error.
     */
    private fun resolveActivationError(error: ActivateAccountError) =
        when (error) {
            is ActivateAccountError.Network,
            is ActivateAccountError.Validation,
            is ActivateAccountError.Server -> RegisterRoute.Retry
            is ActivateAccountError.AccountExists -> RegisterRoute.Login
            else -> RegisterRoute.Error
        }
}
