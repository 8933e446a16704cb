/*
 * Loads the current customer's club card by collecting the customer stream, taking the customer's
 * wallet id and fetching that wallet's pass. It publishes Initial, Loaded or Error through
 * stateFlow. Construction starts loading and retry restarts it from Initial.
 */
package com.velnerix.club.viewmodel

import com.velnerix.club.composables.ClubCardUiState
import com.velnerix.lifecycle.ViewModel
import com.velnerix.wallet.domain.usecase.GetWalletPassUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import te.ApiResult
import ye.CustomerStreamUseCase

/**
 * `ViewModel` that loads the wallet pass of the current customer's club card.
 * */
class MyClubCardViewModel(
    private val customerStream: CustomerStreamUseCase,
    private val getWalletPass: GetWalletPassUseCase,
) : ViewModel() {
    data class State(
        val clubCardState: ClubCardUiState = ClubCardUiState.Initial,
    )

    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State())
    val stateFlow: StateFlow<State> = mutableState
    /**
     * Reads and writes the flow's value, so each assignment here is published to stateFlow
     * collectors.
     */
    private var state: State by mutableState::value

    private var collectJob: Job? = null

    init {
        load()
    }

    private fun load() {
        state = state.copy(clubCardState = ClubCardUiState.Initial)

        // Cancels any earlier collection first, so after a retry only one customer stream writes
        // the state.
        collectJob?.cancel()
        collectJob =
            customerStream()
                .onEach { result ->
                    if (result is ApiResult.Success) {
                        // An empty wallet id counts the same as null, so "" leads to Error rather
                        // than a fetch.
                        val walletId = result.value.walletId?.takeIf { it.isNotEmpty() }
                        if (walletId != null) {
                            // This suspends inside onEach, so the next customer emission is
                            // handled only after this fetch finishes.
                            loadWalletPass(walletId)
                        } else {
                            state = state.copy(clubCardState = ClubCardUiState.Error)
                        }
                    }
                }
                .onEach { result ->
                    if (result is ApiResult.Failure<*>) {
                        // Results that are neither Success nor Failure leave the state unchanged.
                        state = state.copy(clubCardState = ClubCardUiState.Error)
                    }
                }
                .collectIn()
    }

    /**
     * Loaded combines the given walletId with the pass's active flag and membership number.
     */
    private suspend fun loadWalletPass(walletId: String) {
        val result = getWalletPass(walletId)
        if (result is ApiResult.Success) {
            val walletPass = result.value
            val clubNumber = walletPass.membership.number
            val isActive = walletPass.isActive

            state =
                state.copy(
                    clubCardState =
                        ClubCardUiState.Loaded(
                            walletId = walletId,
                            isActive = isActive,
                            clubNumber = clubNumber,
                        ),
                )
        }
        if (result is ApiResult.Failure<*>) {
            state = state.copy(clubCardState = ClubCardUiState.Error)
        }
    }

    fun retry() {
        load()
    }
}
