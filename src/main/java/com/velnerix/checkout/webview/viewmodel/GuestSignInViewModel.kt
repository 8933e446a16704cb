/*
 * Drives a guest email sign-in screen. The UI feeds text through onEmailChanged, calls
 * submitEmail, and observes one immutable State through the state flow. submitEmail validates the
 * email locally, then in a coroutine makes sure a session exists, creating an anonymous one when
 * none is present, and upgrades it with the email unless it is already authenticated. Success sets
 * a Checkout navigation value, while any failure re-enables the form and picks an alert.
 */
package com.velnerix.checkout.webview.viewmodel

import apierror.ApiException
import apiresult.ApiResults
import com.velnerix.checkout.usecase.UpgradeGuestSessionUseCase
import com.velnerix.coroutines.CoroutineUtils
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import session.Session
import sessionusecase.CreateAnonymousSessionUseCase
import sessionusecase.GetSessionFlowUseCase
import validation.EmailValidator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

private const val TAG = "CheckoutHostViewModel"

internal class GuestSignInViewModel(
    args: Map<*, *>,
    private val sessionFlow: GetSessionFlowUseCase,
    private val createAnonymousSession: CreateAnonymousSessionUseCase,
    private val upgradeGuestSession: UpgradeGuestSessionUseCase,
) : ViewModel() {

    /**
     * Each update replaces the whole State through copy, so fields that are not named keep their
     * previous values.
     */
    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState

    private val currentState: State
        get() = mutableState.value

    private fun setState(newState: State) {
        mutableState.value = newState
    }

    private fun navigateToCheckout() = setState(
        currentState.copy(navigation = Navigation.Checkout),
    )

    fun onEmailChanged(email: String) = setState(
        currentState.copy(email = email),
    )

    fun submitEmail() {
        Logger.log(TAG, "onGuestEmailProvided(${currentState.email})")
        val email = currentState.email
        // The blank check runs first, so "   " yields Empty rather than Invalid; neither
        // validation branch starts any network work.
        if (email.isBlank()) {
            setState(currentState.copy(inputError = InputError.Empty))
        } else if (!EmailValidator.isValid(email)) {
            setState(currentState.copy(inputError = InputError.Invalid))
        } else {
            // Clears both kinds of error and disables input before the coroutine starts.
            setState(currentState.copy(loading = true, enabled = false, alertError = null, inputError = null))
            launch {
                try {
                    // Make sure a session exists before checking whether it is authenticated
                    var session = sessionFlow().first()
                    // Only the first emission of the session flow is read, and null there means no
                    // session exists yet.
                    if (session == null) {
                        Logger.log(TAG, "No session, creating anonymous session")
                        session = ApiResults.unwrap(createAnonymousSession())
                    }
                    Logger.log(TAG, "received $session")
                    if (session.status != Session.Status.Authenticated) {
                        Logger.log(TAG, "Not authenticated, creating guest session")
                        // The email is read from currentState when this call runs, not from the
                        // local value validated above.
                        ApiResults.unwrap(
                            CoroutineUtils.apiCall { upgradeGuestSession(currentState.email) },
                        )
                        Logger.log(TAG, "After guest upgrade")
                    }
                    Logger.log(TAG, "Valid session, going to checkout")
                    // Only navigation changes here; loading and enabled keep the values set before
                    // the launch.
                    navigateToCheckout()
                } catch (e: Throwable) {
                    Logger.e(TAG, e, "Failed to login")
                    // Any exception from the steps above ends up here: a Conflict maps to
                    // EmailAlreadyExists, and every other Throwable maps to Generic.
                    setState(
                        currentState.copy(
                            loading = false,
                            enabled = true,
                            alertError = if (e is ApiException.Conflict) AlertError.EmailAlreadyExists else AlertError.Generic,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Passing true sets the DeactivatedAccount alert, while false leaves the alert unchanged; the
     * loading field itself is never touched.
     */
    fun setLoading(show: Boolean) = setState(
        currentState.copy(
            alertError = if (show) AlertError.DeactivatedAccount else currentState.alertError,
        ),
    )

    sealed class Navigation {
        data object Checkout : Navigation()
    }

    sealed class AlertError {
        data object Generic : AlertError()
        data object EmailAlreadyExists : AlertError()
        data object DeactivatedAccount : AlertError()
    }

    sealed class InputError {
        data object Empty : InputError()
        data object Invalid : InputError()
    }

    /**
     * Defaults give an empty email and an enabled form, with nothing loading, no navigation and no
     * errors.
     */
    data class State(
        val email: String = "",
        val loading: Boolean = false,
        val enabled: Boolean = true,
        val navigation: Navigation? = null,
        val alertError: AlertError? = null,
        val inputError: InputError? = null,
    )
}
