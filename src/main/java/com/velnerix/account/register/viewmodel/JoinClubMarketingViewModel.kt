/*
 * Drives a join-club marketing screen by copying the customer stream into a StateFlow and running
 * a two-step flow. It first saves the email-consent choice, then either joins the club card or
 * sends the user to add one. Results appear as isLoading, hasError and a goTo target, which stays
 * set until clearGoTo resets it.
 */
package com.velnerix.account.register.viewmodel

import com.velnerix.domain.Customer
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import joinclub.JoinOption
import result.ApiResult
import usecase.CustomerStreamUseCase
import usecase.GetConsentUseCase
import usecase.UpdateCardNumberUseCase
import usecase.UpdateConsentsUseCase

class JoinClubMarketingViewModel(
    private val getConsent: GetConsentUseCase,
    private val updateConsent: UpdateConsentsUseCase,
    private val updateCardNumber: UpdateCardNumberUseCase,
    private val customerStream: CustomerStreamUseCase,
) : ViewModel() {

    /**
     * This is the single state holder: stateFlow exposes it read-only, and every write goes
     * through setState.
     */
    private val mutableState = MutableStateFlow(State())
    private val state get() = mutableState
    val stateFlow: StateFlow<State>
        get() = mutableState

    private val currentState: State
        get() = state.value

    init {
        observeCustomer()
    }

    private fun setState(newState: State) {
        state.value = newState
    }

    private fun observeCustomer(): Job {
        return launch {
            // Only Success values update customer, so stream failures are dropped and the last
            // known customer stays in place.
            customerStream()
                .onEach { result ->
                    if (result is ApiResult.Success) {
                        val customer = result.value
                        setState(currentState.copy(customer = customer))
                    }
                }
                .collect()
        }
    }

    fun clearGoTo() {
        // After the reset, a collector that already acted on ThankYou or AddCard will not see that
        // target again.
        setState(currentState.copy(goTo = State.GoTo.None))
    }

    private suspend fun joinClubCard() {
        // Each branch copies currentState at the moment it writes, so a customer that arrived
        // during the suspending call is kept.
        val clubCardResult = updateCardNumber(null)

        if (clubCardResult is ApiResult.Success) {
            val customer = clubCardResult.value
            Logger.info(TAG, "Join club card success: $customer")
            setState(currentState.copy(isLoading = false, goTo = State.GoTo.ThankYou))
        }

        if (clubCardResult is ApiResult.Failure) {
            val error = clubCardResult.error
            Logger.error(TAG, "Join club card fail: $error")
            setState(currentState.copy(isLoading = false, hasError = true))
        }
    }

    fun updateEmailConsent(optInPromotions: Boolean, option: JoinOption) {
        // Clears any earlier error before starting, so only the loading flag is set while the
        // calls run.
        setState(currentState.copy(isLoading = true, hasError = false))
        launch {
            // Consents are read first and only the email flag is changed, so the other consent
            // fields go back as they were. If the read fails, the update is skipped and that
            // failure becomes the result.
            val consentResult = when (val consentsResult = getConsent()) {
                is ApiResult.Success -> {
                    val allOffers = consentsResult.value
                    updateConsent(allOffers.copy(emailConsent = optInPromotions))
                }
                is ApiResult.Failure -> {
                    consentsResult
                }
            }

            if (consentResult is ApiResult.Success) {
                Logger.info(TAG, "updateEmailConsent success: ${consentResult.value}")
                // Join passes straight into joinClubCard, which clears isLoading itself; any other
                // option stops here and routes to AddCard.
                if (option == JoinOption.Join) {
                    joinClubCard()
                    return@launch
                } else {
                    setState(currentState.copy(isLoading = false, goTo = State.GoTo.AddCard))
                    return@launch
                }
            }
            if (consentResult is ApiResult.Failure) {
                val error = consentResult.error
                Logger.error(TAG, "updateEmailConsent error: $error")
                setState(currentState.copy(isLoading = false, hasError = true))
                return@launch
            }
        }

    }

    companion object {
        const val TAG = "JoinClubMarketingViewModel"
    }

    /**
     * goTo names the screen to show next and stays set until clearGoTo.
     */
    data class State(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val goTo: GoTo = GoTo.None,
        val customer: Customer? = null
    ) {
        enum class GoTo {
            None,
            ThankYou,
            AddCard,
        }
    }

}
