/*
 * Collects connectivity updates, storing each value as hasConnectivity and recomputing canSubmit
 * as the current email passing EmailValidator while online. For example, a valid email with false
 * gives canSubmit false, and a later true makes it true again.
 */
package com.velnerix.account.forgotpassword.viewmodel

import com.mindera.lodge.Logger
import kotlinx.coroutines.flow.FlowCollector
import validation.EmailValidator

/**
 * Keeps connectivity and submit availability of the UI state in step with connectivity updates.
 */
internal class EmailConnectivityObserver(
    private val model: ForgotPasswordEmailViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Logger.debug("ForgotPasswordEmailViewModel", "getConnectivityUseCase hasConnectivity($value)")
        val state = model.currentState()
        model.setUiState(
            state.copy(
                canSubmit = EmailValidator.isValid(state.email) && value,
                hasConnectivity = value,
            ),
        )
    }
}
