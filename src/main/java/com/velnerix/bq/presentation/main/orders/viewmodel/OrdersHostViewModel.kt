/*
 * Keeps the orders host screen's MainState in step with the shared deep-link stream, and sends
 * clear and basket-refresh actions back through the setter use case; neither action edits state
 * directly.
 */
package com.velnerix.bq.presentation.main.orders.viewmodel

import com.velnerix.bq.presentation.main.viewmodel.MainState
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import deeplink.BasketRefresh
import deeplink.ClearDeepLinkAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import usecase.GetDeepLinksUseCase
import usecase.SetDeepLinkUseCase

class OrdersHostViewModel(
    getDeepLinks: GetDeepLinksUseCase,
    private val setDeepLinkUseCase: SetDeepLinkUseCase,
) : ViewModel() {

    val state = MutableStateFlow(MainState())

    init {
        getDeepLinks().collectInScope {
            // Only deepLink is replaced on each emission, so every other MainState field keeps its
            // current value.
            state.update { state -> state.copy(deepLink = it) }
        }
    }

    fun clearDeepLink() = launch {
        setDeepLinkUseCase(ClearDeepLinkAction())
    }

    /**
     * The refresh goes out as a deep-link action rather than a direct call.
     */
    fun refreshBasket() = launch {
        setDeepLinkUseCase(BasketRefresh())
    }
}
