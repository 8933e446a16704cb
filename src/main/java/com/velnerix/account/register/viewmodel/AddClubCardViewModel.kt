/*
 * Holds a club-card number form in Compose state and re-validates it when the number changes, when
 * focus is lost, or when the connectivity stream emits. Every path goes through
 * validateCardNumber, which checks the number against PREFIX and CARD_LENGTH and writes one copied
 * AddClubCardState that readers get through currentState.
 */
package com.velnerix.account.register.viewmodel

import androidx.compose.runtime.mutableStateOf
import com.velnerix.account.register.CardNumberValidation
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import connectivity.ConnectivityObserver
import kotlinx.coroutines.flow.FlowCollector

class AddClubCardViewModel(
    private val getConnectivity: ConnectivityObserver,
) : ViewModel() {

    private val state = mutableStateOf(AddClubCardState())

    val currentState: AddClubCardState
        get() = state.value

    init {
        // Collection runs for the life of the view model's scope, and each emission re-validates
        // the number already stored, so the form is rechecked without user input.
        launch {
            getConnectivity
                .observe()
                .collect(object : FlowCollector<Boolean> {
                    override suspend fun emit(value: Boolean) {
                        Logger.debug(TAG, "HasConnectivity $value")
                        validateCardNumber(state.value.cardNumber, value)

                    }
                })
        }
    }

    private fun updateState(newState: AddClubCardState) {
        state.value = newState
    }

    private fun validateCardNumber(newValue: String, isFocused: Boolean) {
        Logger.debug(TAG, "cardNumberChanged($newValue)")
        // The prefix is tested first, so "12" and the empty string give InvalidPrefix, not
        // TooShort, while "6356661234" (10 characters) gives TooShort.
        val validation = when {
            !newValue.startsWith(PREFIX) -> CardNumberValidation.InvalidPrefix
            newValue.length < CARD_LENGTH -> CardNumberValidation.TooShort
            else -> CardNumberValidation.Valid
        }

        updateState(
            state.value.copy(
                cardNumber = newValue,
                validation = validation,
                isValid = newValue.startsWith(PREFIX) && newValue.length == CARD_LENGTH && isFocused,
                isFocused = isFocused
            )
        )
    }

    fun onCardNumberChanged(cardNumber: String) {
        Logger.debug(TAG, "onCardNumberChanged")
        validateCardNumber(cardNumber, state.value.isFocused)
    }

    fun onCardNumberFocusChanged2(isFocused: Boolean) {
        Logger.debug(TAG, "onCardNumberFocusChanged($isFocused)")
        // Gaining focus changes nothing; only losing it re-runs validation on the stored number.
        if (!isFocused) {
            validateCardNumber(state.value.cardNumber, state.value.isFocused)
        }
    }

    fun onClubCardNumberConfirmed() {
        Logger.debug(TAG, "onClubCardNumberConfirmedClicked")

        // Sets validation to Valid without re-checking the number, and leaves isValid as it was.
        updateState(
            state.value.copy(
                validation = CardNumberValidation.Valid
            )
        )
    }

    companion object {
        const val TAG = "AddClubCardViewModel"
        private const val PREFIX = "635666"
        private const val CARD_LENGTH = 16
    }
}
