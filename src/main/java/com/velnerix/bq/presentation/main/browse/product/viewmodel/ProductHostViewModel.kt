package com.velnerix.bq.presentation.main.browse.product.viewmodel

import androidx.compose.runtime.mutableStateOf
import com.velnerix.domain.DeepLink
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import eh.Session
import fh.GetSessionUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import sd.BasketReload
import sd.ResetDeepLink
import td.SetDeepLinkUseCase

/**
 * viewModel of product screen
 *
 * It listens to authentication changes and sets deep links
 *
 * @param getSession Use case to check authentication state
 *
 * @param setDeepLink Use case to save deep link
 *
 * @see GetSessionUseCase
 *
 * @see SetDeepLinkUseCase
 */
class ProductHostViewModel(
    private val getSession: GetSessionUseCase,
    private val setDeepLink: SetDeepLinkUseCase,
) : ViewModel() {
    /**
     * Compose state, so readers of isAuthenticated see updates; false until the first session
     * value arrives.
     */
    private val authenticated = mutableStateOf(false)

    init {
        launch {
            getSession().collect(SessionCollector())
        }
    }

    val isAuthenticated: Boolean get() = authenticated.value

    fun launchDeepLink(deepLink : DeepLink): Job  = launch {
        setDeepLink(deepLink)
    }

    fun clearDeepLink(): Job = launch {
        // Clearing stores a BasketReload link, not the ResetDeepLink that resetDeepLink stores.
        setDeepLink(BasketReload())
    }

    fun resetDeepLink(): Job = launch {
        setDeepLink(ResetDeepLink())
    }

    private fun onAuthenticationChanged(isAuthenticated: Boolean) {
        authenticated.value = isAuthenticated
    }

    private inner class SessionCollector : FlowCollector<Session?> {
        override suspend fun emit(value: Session?) {
            // A null session and every state other than Authenticated both count as signed out.
            onAuthenticationChanged(value?.state() == Session.State.Authenticated)
        }
    }
}
