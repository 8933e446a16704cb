/*
 * Keeps the basket host screen's state in one MutableStateFlow of MainState, filled by collectors
 * started at construction and by the action methods. Deep links and the support phone from config
 * stream into it, while progress and event fields are set directly. Refresh, reload, open and
 * clear requests go to SetDeepLinkUseCase in coroutines instead of changing state.
 */
package com.velnerix.bq.presentation.main.basket.viewmodel

import com.velnerix.basket.viewmodel.BasketActions
import com.velnerix.bq.presentation.main.viewmodel.MainState
import com.velnerix.domain.DeepLink
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launchInScope
import com.mindera.lodge.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import sd.BasketRefresh
import sd.BasketReload
import se.ConfigProvider
import td.GetDeepLinksUseCase
import td.SetDeepLinkUseCase

class BasketHostViewModel(
    getDeepLinks: GetDeepLinksUseCase,
    getConfig: ConfigProvider,
    private val setDeepLink: SetDeepLinkUseCase,
) : ViewModel() {

    /**
     * Public and mutable, so outside code can write it too; changes here use update, which swaps
     * in a copy atomically.
     */
    val state = MutableStateFlow(MainState())

    init {
        // Collection starts as soon as the view model is built and writes each emitted deep link
        // into state.
        getDeepLinks() collectInScope { deepLink ->
            state.update { it.copy(deepLink = deepLink) }
        }
        getConfig.get("config_customer_support_phone", String::class) collectInScope { supportPhone ->
            state.update { it.copy(supportPhone = supportPhone) }
        }
    }

    fun showProgress() {
        state.update { it.copy(showProgress = true) }
    }

    fun hideProgress() {
        state.update { it.copy(showProgress = false) }
    }

    /**
     * Refresh and reload are sent as deep link values rather than as state changes.
     */
    fun refreshBasket() = launchInScope {
        setDeepLink(BasketRefresh())
    }

    fun reloadBasket() = launchInScope {
        setDeepLink(BasketReload())
    }

    fun onCouponAdded() = launchInScope {
        Logger.log(TAG, "onCouponAdded()")
        // The event shows for 5_000 ms, then resets to null.
        state.update { it.copy(event = BasketActions.CouponAdded) }
        delay(5_000L)
        state.update { it.copy(event = null) }
    }

    fun onLoyaltyCardAdded() = launchInScope {
        Logger.log(TAG, "onLoyaltyCardAdded()")
        state.update { it.copy(event = BasketActions.LoyaltyCardAdded) }
        delay(5_000L)
        state.update { it.copy(event = null) }
    }

    fun onDiscountCardAdded() = launchInScope {
        Logger.log(TAG, "onDiscountCardAdded()")
        state.update { it.copy(event = BasketActions.DiscountCardAdded) }
        delay(5_000L)
        state.update { it.copy(event = null) }
    }

    fun openDeepLink(deepLink: DeepLink) = launchInScope {
        setDeepLink(deepLink)
    }

    fun clearDeepLink() = launchInScope {
        // Passing null clears the stored deep link.
        setDeepLink(null)
    }

    companion object {
        private const val TAG = "BasketHostViewModel"
    }
}
