/*
 * Backs a screen that adds a club card number to the current customer, and publishes loading,
 * error, success and customer fields as one StateFlow. A customer stream collected from
 * construction copies each successful customer into the state and ignores failures. addCard marks
 * the state as loading, calls the update use case in a coroutine, and records either success or
 * the failure message. dismissError clears only the error flag. Every write goes through
 * updateState, which replaces the whole state value.
 */
package com.velnerix.account.register.viewmodel

import com.velnerix.domain.Customer
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import customers.CustomerStreamUseCase
import customers.UpdateCardUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import outcome.ApiResult

class AddClubCardHostViewModel(
    private val updateCard: UpdateCardUseCase,
    private val customerStream: CustomerStreamUseCase
): ViewModel() {

    data class State(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val errorMessage: String? = null,
        val success: Boolean = false,
        val customer: Customer? = null
    )

    init {
        // Started before the state flow below is initialised.
        observeCustomerStream()
    }

    val stateFlow: StateFlow<State> = MutableStateFlow(State())
    /**
     * The public flow is cast back to its mutable type, so this class can write while callers see
     * only a StateFlow.
     */
    private val mutableState = stateFlow as MutableStateFlow<State>

    private fun observeCustomerStream() = launch {
        customerStream()
            .onEach { result ->
                if (result is ApiResult.Success) {
                    val customer = result.value
                    // Copying from the current value keeps any loading, error or success flags
                    // that addCard has set.
                    updateState(currentState.copy(customer = customer))
                }
            }.collect()
    }

    private val currentState: State
        get() = mutableState.value

    private fun updateState(newState: State) {
        mutableState.value = newState
    }

    fun addCard(number: String) {
        // hasError is reset before the request, but errorMessage keeps its previous text until the
        // next failure overwrites it.
        updateState(currentState.copy(isLoading = true, hasError = false))
        launch {
            when(val result = updateCard(number)) {
                is ApiResult.Success -> {
                    val customer = result.value
                    Logger.info("AddClubCardHostViewModel", "addCard success: ${customer.id}")
                    // The returned customer is only logged; the state's customer field is updated
                    // by the customer stream instead.
                    updateState(currentState.copy(isLoading = false, success = true))
                }
                is ApiResult.Failure -> {
                    val error = result.error
                    Logger.warning("AddClubCardHostViewModel", "addCard failure: $error")
                    updateState(currentState.copy(isLoading = false, hasError = true, errorMessage = error.message))
                }
            }
        }
    }

    fun dismissError() {
        // errorMessage is left as it was, so it keeps the last failure text after the error is
        // dismissed.
        updateState(currentState.copy(hasError = false))
    }
}
