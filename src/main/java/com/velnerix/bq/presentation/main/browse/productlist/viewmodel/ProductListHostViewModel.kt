/*
 * Exposes one action that launches in the view model's scope and hands a ClearDeepLinkAction to
 * the deep-link use case.
 */
package com.velnerix.bq.presentation.main.browse.productlist.viewmodel

import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launchInScope
import sd.ClearDeepLinkAction
import td.SetDeepLinkUseCase

class ProductListHostViewModel(
    private val setDeepLink: SetDeepLinkUseCase
) : ViewModel() {

    fun clearDeepLink() = launchInScope {
        setDeepLink.execute(ClearDeepLinkAction())
    }
}
