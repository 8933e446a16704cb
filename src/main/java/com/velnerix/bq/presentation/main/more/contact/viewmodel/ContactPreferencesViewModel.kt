/*
 * Mirrors each deep link emitted by the flow into a mutable StateFlow through a collector started
 * at construction. It also offers a reset that writes null through the set use case.
 */
package com.velnerix.bq.presentation.main.more.contact.viewmodel

import com.velnerix.domain.DeepLink
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launchInViewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import td.GetDeepLinksUseCase
import td.SetDeepLinkUseCase

class ContactPreferencesViewModel(
    getDeepLinks: GetDeepLinksUseCase,
    private val setDeepLink: SetDeepLinkUseCase
) : ViewModel() {

    /**
     * Stays null until the flow's first emission.
     */
    val preferences = MutableStateFlow<DeepLink?>(null)

    init {
        collectInScope(getDeepLinks()) { applySetting(it) }
    }

    private fun applySetting(deepLink: DeepLink?) {
        preferences.value = deepLink
    }

    fun resetDeepLink(): Job = launchInViewModelScope {
        setDeepLink.execute(null)
    }
}
