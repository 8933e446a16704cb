/*
 * Decides where checkout goes next and exposes that choice as a navigation value in stateFlow.
 * checkSession reads the session once and routes to Checkout when it is authenticated, or to
 * SignInAsGuest otherwise, while onCheckoutSelected goes straight to Checkout. clearNavigation
 * sets the value back to null, so a consumer can clear it after handling and avoid acting on it
 * twice. openDeepLink is separate and passes the link to SetDeepLinkUseCase in a coroutine.
 */
package com.velnerix.bq.presentation.main.basket.checkout.viewmodel

import com.velnerix.domain.DeepLink
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import deeplink.SetDeepLinkUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import session.Session
import sessionflow.SessionFlowProvider

class CheckoutHostViewModel(
    private val sessionFlow: SessionFlowProvider,
    private val setDeepLink: SetDeepLinkUseCase,
) : ViewModel() {
    sealed class Navigation {
        data object SignIn : Navigation()
        data object Checkout : Navigation()
        data object Fulfilment : Navigation()
        data object SignInAsGuest : Navigation()
    }

    /**
     * A null navigation means there is nothing pending to act on.
     */
    data class State(
        val navigation: Navigation? = null
    )

    private val mutableState = MutableStateFlow(State())
    val stateFlow: StateFlow<State> = mutableState

    private val currentState get() = mutableState.value

    private fun updateState(value: State) {
        mutableState.value = value
    }

    private fun navigateToCheckout() {
        updateState(currentState.copy(navigation = Navigation.Checkout))
    }

    private fun navigateToSignInAsGuest() {
        updateState(currentState.copy(navigation = Navigation.SignInAsGuest))
    }

    /**
     * The returned Job lets a caller wait for the deep link to be stored or cancel it.
     */
    fun openDeepLink(deepLink: DeepLink): Job = launch {
        setDeepLink.execute(deepLink)
    }

    fun onCheckoutSelected() {
        navigateToCheckout()
    }

    fun clearNavigation() {
        updateState(currentState.copy(navigation = null))
    }

    fun checkSession() {
        launch {
            // Only the current session value is taken. A later sign-in does not re-route unless
            // checkSession is called again, and a null session falls to the guest path.
            val session = sessionFlow().first()
            // Check if user is authenticated
            if (session != null && session.status() == Session.Status.Authenticated) {
                Logger.log(TAG, "Session authenticated, proceeding to checkout")
                navigateToCheckout()
            } else {
                Logger.log(TAG, "No session or session not authenticated, requesting guest")
                navigateToSignInAsGuest()
            }
        }
    }
}

/**
 * This is the log tag for both session branches in checkSession.
 */
private const val TAG = "CheckoutHostViewModel"
