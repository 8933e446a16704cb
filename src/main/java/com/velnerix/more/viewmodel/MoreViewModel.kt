/*
 * Tracks whether the session is authenticated and, while it is, streams customer data into one
 * State flow exposed as uiState. Each session value becomes an authenticated flag, and
 * flatMapLatest cancels the previous customer stream whenever a new flag arrives, so a logout
 * stops customer updates. Success results fill in the name and loyalty flag, while failures are
 * logged and reset the account. performLogout starts the logout in a coroutine.
 */
package com.velnerix.more.viewmodel

import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import ec.AccountState
import ec.Greeting
import eh.AuthSession
import fh.SessionProvider
import kotlinx.coroutines.flow.*
import of.hour
import te.ApiResult
import vb.LogoutUseCase
import ye.CustomerStreamUseCase

class MoreViewModel(
    session: SessionProvider,
    private val logout: LogoutUseCase,
    private val customerStream: CustomerStreamUseCase,
) : ViewModel() {

    data class State(
        val accountState: AccountState = AccountState.Unknown,
        val greeting: Greeting = currentGreeting(),
    )

    /**
     * The greeting default is evaluated only here; later copy calls keep it, so it stays fixed for
     * the life of the view model.
     */
    private val state = MutableStateFlow(State())
    val uiState: StateFlow<State> get() = state

    init {
        collectInScope(session()
            .map { authSession -> authSession?.status == AuthSession.Status.Authenticated }
            .flatMapLatest { isAuthenticated ->
                if (!isAuthenticated) {
                    // A null session counts as not authenticated, and returning emptyFlow leaves
                    // nothing to collect until the session changes again.
                    state.update { it.copy(accountState = AccountState.LoggedOut) }
                    emptyFlow()
                } else {
                    customerStream()
                        .onEach { result ->
                            when (result) {
                                is ApiResult.Success -> state.update {
                                    // hasLoyaltyCard is true only when loyaltyCardNumber is
                                    // non-null.
                                    it.copy(
                                        accountState = AccountState.Loaded(
                                            customerName = result.customer.name,
                                            hasLoyaltyCard = result.customer.loyaltyCardNumber != null,
                                        ),
                                    )
                                }
                                is ApiResult.Failure -> Unit
                            }
                        }
                        .onEach { result ->
                            when (result) {
                                is ApiResult.Success -> Unit
                                is ApiResult.Failure -> {
                                    Logger.d("MoreViewModel", "collectCustomer error: ${result.error.message}")
                                    // Loaded with no arguments replaces any earlier customer name
                                    // after a failure.
                                    state.update { it.copy(accountState = AccountState.Loaded()) }
                                }
                            }
                        }
                }
            })
    }

    fun performLogout() = launch { logout.execute(true) }

    companion object {
        // Greeting depends on the hour of the day
        private fun currentGreeting(): Greeting = when (hour()) {
            in 0..11  -> Greeting.Morning
            in 12..17 -> Greeting.Afternoon
            else      -> Greeting.Evening
        }
    }
}
