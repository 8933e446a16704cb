/*
 * Offers a single action that launches in the view model's scope and passes a ClearDeepLinkAction
 * to the deep-link use case.
 */
package com.velnerix.bq.presentation.main.browse.search.viewmodel

import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launchInScope
import sd.ClearDeepLinkAction
import td.SetDeepLinkUseCase

class SearchResultsHostViewModel(
    args : Map<String, Any?>,
    private val setDeepLink: SetDeepLinkUseCase
) : ViewModel() {

    fun clearDeepLink() = launchInScope {
        setDeepLink.execute(ClearDeepLinkAction())
    }
}
