/*
 * Opening the wishlist only passes a ClearDeepLinkAction to the deep-link use case, inside a
 * coroutine started by the view model.
 */
package com.velnerix.bq.presentation.main.more.wishlist.viewmodel

import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import sd.ClearDeepLinkAction
import td.SetDeepLinkUseCase

class WishlistHostViewModel(
    private val setDeepLink: SetDeepLinkUseCase,
) : ViewModel() {

    fun openWishlist() = launch {
        setDeepLink.execute(ClearDeepLinkAction())
    }
}
