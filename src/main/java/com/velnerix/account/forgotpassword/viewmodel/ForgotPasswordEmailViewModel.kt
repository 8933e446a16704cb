/*
 * Holds the forgot-password email screen state as a single AppEvent in Compose state, seeded from
 * the email passed in the argument map. onEmailChanged updates the state at once and feeds
 * emailFlow, which init debounces and hands to EmailChangeCollector for error checks. Connectivity
 * updates go to EmailConnectivityObserver, and both collectors write back through currentState and
 * setUiState. resetPassword sends the current email to the repository, maps any failure to an
 * EmailError and returns whether the request succeeded.
 */
package com.velnerix.account.forgotpassword.viewmodel

import androidx.compose.runtime.mutableStateOf
import exceptions.RequestCodeError
import com.velnerix.account.forgotpassword.EmailError
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import connectivity.ConnectivityObserver
import repository.RequestCodeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import network.ApiError
import validation.EmailValidator
import result.ApiResult

class ForgotPasswordEmailViewModel(
    bundleOfArguments: Map<ArgumentKeys, Any?>,
    private val requestCode: RequestCodeRepository,
    private val getConnectivity: ConnectivityObserver,
) : ViewModel() {

    /**
     * Looks up the value stored under the ArgumentKeys object itself; the cast throws if that
     * entry is missing or is not a String.
     */
    private val email: String = bundleOfArguments[ArgumentKeys] as String

    /**
     * UI State
     */
    private val uiState = mutableStateOf(
    AppEvent(
        email = email,
        emailError = if (email.isNotEmpty() && !EmailValidator.isValid(email))
                                EmailError.InvalidEmail
        else null,
    )
    )
    /**
     * Each update replaces the whole AppEvent, so every writer copies the latest state to keep the
     * fields owned by the other writers.
     */
    internal fun currentState() = uiState.value
    internal fun setUiState(appEvent: AppEvent) {
        uiState.value = appEvent
    }

    /**
     * Action Button
     */
    suspend fun resetPassword(): Boolean {
        Logger.debug(TAG, "resetPassword")
        // Loading is shown before the suspending request, and the state is reread afterwards so
        // that updates made meanwhile by the collectors are kept.
        setUiState(currentState().copy(isLoading = true))
        return when (val response = requestCode.requestCode(currentState().email)) {
            is ApiResult.Success -> {
                setUiState(
                    currentState().copy(
                        isLoading = false,
                        emailError = null
                    )
                )
                true
            }

            is ApiResult.Failure -> {
                // MissingEmail becomes EmptyEmail, InvalidEmail stays InvalidEmail, and Common
                // errors are split further by their ApiError below.
                when (val error = response.error) {
                    is RequestCodeError.MissingEmail -> {
                        setUiState(
                            currentState().copy(
                                isLoading = false,
                                emailError = EmailError.EmptyEmail
                            )
                        )
                    }

                    is RequestCodeError.InvalidEmail -> {
                        setUiState(
                            currentState().copy(
                                isLoading = false,
                                emailError = EmailError.InvalidEmail
                            )
                        )
                    }

                    is RequestCodeError.Common -> {
                        // Only NetworkError maps to NetworkFailure; every other listed ApiError
                        // shows ServiceFailure.
                        when (error.apiError) {
                            is ApiError.NetworkError -> {
                                setUiState(
                                    currentState().copy(
                                        isLoading = false,
                                        emailError = EmailError.NetworkFailure

                                    )
                                )
                            }

                            is ApiError.ServerError,
                            is ApiError.Unavailable -> {
                                setUiState(
                                    currentState().copy(
                                        isLoading = false,
                                        emailError = EmailError.ServiceFailure
                                    )
                                )
                            }

                            is ApiError.Unauthorized,
                            is ApiError.NotFound,
                            is ApiError.Unknown -> setUiState(
                                currentState().copy(
                                    isLoading = false,
                                    emailError = EmailError.ServiceFailure
                                )
                            )
                        }
                    }
                }
                // Each failure branch clears isLoading and leaves canSubmit as it was, and the
                // caller gets false.
                false
            }
        }
    }

    /**
     * Action
     */
    private var emailFlow = MutableStateFlow("")

    /**
     * Clears any shown error on every change, while the error check itself waits for the debounced
     * flow; canSubmit needs a valid email and state.isIdle().
     */
    fun onEmailChanged(email: String) {
        Logger.debug(TAG, "onEmailChanged")
        val isValid = EmailValidator.isValid(email)
        val state = currentState()
        setUiState(state.copy(
            email = email,
            canSubmit = isValid && state.isIdle(),
            emailError = null
        ))
        emailFlow.value = email
    }

    companion object {
        private const val TAG = "ForgotPasswordEmailViewModel"
    }

    object ArgumentKeys

    init {
        launch {
            getConnectivity.observe().collect(EmailConnectivityObserver(this@ForgotPasswordEmailViewModel))
        }
        // drop(1) discards the initial empty string of emailFlow, so the collector never flags an
        // untouched field as EmptyEmail. debounce(1000) then passes only the last value after a
        // second of quiet, so distinct edits at 0, 300 and 600 ms give one check at 1600 ms.
        launch {
            // Typed as Flow so the general distinctUntilChanged operator applies
            (emailFlow as Flow<String>).distinctUntilChanged()
                .drop(1)
                .debounce(1000)
                .collect(EmailChangeCollector(this@ForgotPasswordEmailViewModel))
        }
    }
}
