/*
 * Drives a join-club screen: the view collects one StateFlow of State, calls onOptionClicked for a
 * chosen option, and calls onGoToHandled after acting on a navigation target. Join and
 * AlreadyMember both fetch consent first. With marketing opt-in, Join calls updateCardNumber(null)
 * and AlreadyMember goes to AddCard; without it, the screen is sent to Marketing carrying the
 * option. Failures show their message for DELAY_MS. A customer stream collected from init keeps
 * the latest successful Customer in the same state.
 */
package com.velnerix.account.register.viewmodel

import com.velnerix.domain.Customer
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import joinclub.JoinClubOption
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import errors.ApiError
import result.ApiResult
import consent.Consent
import usecase.CustomerStreamUseCase
import usecase.GetConsentUseCase
import usecase.UpdateCardNumberUseCase

internal class JoinClubViewModel(
    private val getConsent: GetConsentUseCase,
    private val updateCardNumber: UpdateCardNumberUseCase,
    private val customerStream: CustomerStreamUseCase
) : ViewModel() {
    /**
     * Every change is made with copy on currentState, so each update starts from the flow's latest
     * value and keeps fields it does not name.
     */
    data class State(
        val showError: Boolean = false,
        val errorMessage: String? = null,
        val isLoading: Boolean = false,
        val joinClubCard: JoinClubOption? = null,
        val goTo: GoTo = GoTo.None,
        val customer: Customer? = null,
    ) {
        /**
         * goTo is a one-shot target: it stays set in every later emission until onGoToHandled
         * resets it to None.
         */
        sealed interface GoTo {
            data class Marketing(val option: JoinClubOption) : GoTo
            data object AddCard : GoTo
            data object NotNow : GoTo
            data object ThankYou : GoTo
            data object None : GoTo
        }
    }

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> get() = mutableState
    /**
     * Routing reads and writes through this property keeps mutableState the single holder of the
     * screen's state.
     */
    private var currentState: State
        get() = mutableState.value
        set(value) { mutableState.value = value }

    init {
        observeCustomer()
    }

    /**
     * Non-success results are ignored, so the last good customer stays in the state.
     */
    private fun observeCustomer() = launch {
        customerStream()
            .onEach { customerResult ->
                if (customerResult is ApiResult.Success) {
                    val customer = customerResult.value
                    currentState = currentState.copy(customer = customer)
                }
            }
            .collect()
    }

    private fun handleJoin(option: JoinClubOption) {
        // isLoading is set before the coroutine starts and is cleared only by the success, error
        // or Marketing paths.
        currentState = currentState.copy(isLoading = true)
        consentThen(option) {
            // Passes null rather than a card number; the success value is the updated Customer.
            val result = updateCardNumber(null)
            if (result is ApiResult.Success) onSuccessfulAssignment(result.value)
            if (result is ApiResult.Failure) onFailedAssignment(result.value)
        }
    }

    private fun onSuccessfulAssignment(customer: Customer) {
        Logger.info(TAG, "Join club card success: $customer")
        currentState = currentState.copy(
            showError = false,
            isLoading = false,
            goTo = State.GoTo.ThankYou
        )
    }

    private suspend fun onFailedAssignment(error: ApiError) {
        Logger.error(TAG, "Join club card fail: $error")
        showError(error)
    }

    // Shows the error for a fixed time, then hides it again.
    private suspend fun showError(error: ApiError) {
        currentState = currentState.copy(
            showError = true,
            errorMessage = error.message,
            isLoading = false
        )
        // This suspends only the launched coroutine. With DELAY_MS at 5000, the error shows for 5
        // seconds; errorMessage is left as is and only showError flips back.
        delay(DELAY_MS)
        currentState = currentState.copy(showError = false)
    }

    private fun handleAlreadyMember(option: JoinClubOption) {
        currentState = currentState.copy(isLoading = true)
        consentThen(option) {
            currentState = currentState.copy(
                showError = false,
                isLoading = false,
                goTo = State.GoTo.AddCard
            )
        }
    }

    private fun handleNotNow() {
        currentState = currentState.copy(goTo = State.GoTo.NotNow)
    }

    // Runs onConsentGiven only if marketing consent is already given; otherwise asks for it first.
    private fun consentThen(option: JoinClubOption, onConsentGiven: suspend () -> Unit) = launch {
        val consentResult = getConsent()
        if (consentResult is ApiResult.Success) {
            onSuccessfulRetrievalOfConsent(consentResult.value, option, onConsentGiven)
        }
        if (consentResult is ApiResult.Failure) {
            onFailedConsent(consentResult.value)
        }
    }

    private suspend fun onSuccessfulRetrievalOfConsent(
        consent: Consent,
        option: JoinClubOption,
        onConsentGiven: suspend () -> Unit
    ) {
        Logger.info(TAG, "Marketing consent success: ${consent.marketingOptIn}")
        // On opt-in, onConsentGiven runs in this same coroutine, so it must clear isLoading
        // itself. Otherwise loading stops here, and the option travels in Marketing so the next
        // screen knows which choice was made.
        if (consent.marketingOptIn) {
            onConsentGiven()
        } else {
            currentState = currentState.copy(
                isLoading = false,
                goTo = State.GoTo.Marketing(option)
            )
        }
    }

    private suspend fun onFailedConsent(error: ApiError) {
        Logger.error(TAG, "Marketing consent fail: $error")
        showError(error)
    }

    fun onCheckedChanged(option: JoinClubOption) {
        Logger.debug("RegisterViewModel", "onCheckedChanged($option)")
        // Only records the selection; no consent check, network call or navigation happens here.
        currentState = currentState.copy(joinClubCard = option)
    }

    fun onOptionClicked(option: JoinClubOption) {
        // Any other JoinClubOption value is ignored.
        when (option) {
            JoinClubOption.Join -> handleJoin(option)
            JoinClubOption.AlreadyMember -> handleAlreadyMember(option)
            JoinClubOption.NotNow -> handleNotNow()
            else -> {}
        }
    }

    fun onGoToHandled() {
        currentState = currentState.copy(goTo = State.GoTo.None)
    }

    companion object {
        private const val TAG = "JoinClubViewModel"
        /**
         * With 5000 ms, each error stays visible for five seconds.
         */
        private const val DELAY_MS = 5000L
    }
}
