/*
 * Collects the debounced email flow and rereads the email from the view model's current state
 * rather than using the emitted value. It then stores EmptyEmail when that email is empty,
 * InvalidEmail when EmailValidator rejects it, and otherwise no error.
 */
package com.velnerix.account.forgotpassword.viewmodel

import com.velnerix.account.forgotpassword.EmailError
import kotlinx.coroutines.flow.FlowCollector
import validation.EmailValidator

/**
 * Validates the current email after the input has settled.
 */
internal class EmailChangeCollector(
    private val model: ForgotPasswordEmailViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val state = model.currentState()
        val isValid = EmailValidator.isValid(state.email)
        model.setUiState(
            state.copy(
                emailError = when {
                    // Emptiness is checked first, so an empty email gets EmptyEmail whatever the
                    // validator returns for it.
                    state.email.isEmpty() -> EmailError.EmptyEmail
                    !isValid -> EmailError.InvalidEmail
                    else -> null
                }
            ),
        )
    }
}
