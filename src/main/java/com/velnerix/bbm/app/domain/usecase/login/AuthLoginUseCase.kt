package com.velnerix.bbm.app.domain.usecase.login

import com.velnerix.bbm.app.domain.model.AuthResult
import com.velnerix.bbm.app.repository.AuthRepository
import kotlinx.coroutines.suspendCancellableCoroutine
import app.storage.PreferencesManager
import app.dispatchers.SchedulerProvider
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AuthLoginUseCase(
    private val authRepository: AuthRepository,
    private val preferencesManager: PreferencesManager,
    private val schedulerProvider: SchedulerProvider
) {

    suspend fun performLogin() {
        val authObservable = authRepository.authenticate("ANON", "ANON")

        // Bridges the subscription into the coroutine. An error is rethrown from performLogin, so
        // tokens are stored only when a result arrives.
        val result = suspendCancellableCoroutine<AuthResult> { continuation ->
            val subscription = authObservable.o().Q(schedulerProvider.io())
                .subscribe(
                    { continuation.resume(it) }, { continuation.resumeWithException(it) }
                )

            // Cancelling the coroutine also unsubscribes, so the request no longer reports to an
            // abandoned continuation.
            continuation.invokeOnCancellation { subscription.unsubscribe() }
        }

        preferencesManager.storeRegisteredTokens(result.accessToken, result.refreshToken, result.expiresIn)
    }

}
