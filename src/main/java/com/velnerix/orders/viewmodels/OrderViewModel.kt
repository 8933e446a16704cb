/*
 * Loads one order by the id taken from the args map and publishes it, with its store, coupons,
 * promotions and adjusted cards, through one state flow. Construction starts a collector that
 * copies the configured support phone into the state, then the first load. Every write copies the
 * latest state, so the phone and the order data never erase each other.
 */
package com.velnerix.orders.viewmodels

import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.velnerix.stores.domain.model.Store
import com.mindera.lodge.Logger
import order.Order
import ordering.GetOrderUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import immutable.ImmutableList
import immutable.toImmutableList
import listutils.replace
import config.ConfigProvider
import apiresult.ApiResult
import basket.Basket
import kotlin.collections.s_2
import kotlin.text.n_2

class OrderViewModel(args: Map<Any, Any>, getConfig: ConfigProvider, private val getOrder: GetOrderUseCase) : ViewModel() {

    object OrderArgKey

    data class State(
        val customerSupportPhone: String? = null,
        val order: Order,
        val store: Store? = null,
        val coupons: ImmutableList<*> = ImmutableList(),
        val promotions: ImmutableList<*> = ImmutableList(),
        val loyaltyCard: Basket.LoyaltyCard? = null,
        val discountCard: Basket.LoyaltyCard? = null,
        val isLoading: Boolean = true,
        val isError: Boolean = false,
    )

    /**
     * Read once at construction; a missing key gives the text "null" through Kotlin's nullable
     * toString.
     */
    private val orderId: String = args[OrderArgKey].toString()

    /**
     * Starts with an empty order and isLoading true until the first result arrives.
     */
    private val mutableState = MutableStateFlow(State(order = Order.empty()))
    val stateFlow: StateFlow<State> get() = mutableState

    private var currentState: State
        get() = mutableState.value
        set(newState) { mutableState.value = newState }

    init {
        collectInScope(getConfig.of("config_customer_support_phone", String::class)) {
            currentState = currentState.copy(customerSupportPhone = it)
        }

        loadOrder(orderId)
    }

    private fun loadOrder(id: String) {
        launch {
            when (val result = getOrder.execute(id)) {
                is ApiResult.Success -> {
                    val order = result.value

                    Logger.debug("OrderViewModel", "Received order: $order")
                    // Null details or a null list become an empty immutable list, so the state
                    // never holds null collections.
                    val coupons = (order.details?.coupons ?: emptyList()).toImmutableList()
                    val promotions = (order.details?.promotions ?: emptyList()).toImmutableList()
                    // Fill one entry of the card with the card's own number and name
                    val loyaltyCard = order.details?.loyaltyCard?.let {
                        val items = it.entries
                        if (items.isNotEmpty()) it.copy(entries = items.replace(s_2.a0(items)) { entry -> entry.copy(n_2.j1(it.number, 4), it.name ?: "", null) }) else it
                    }
                    val discountCard = order.details?.discountCard?.let {
                        val items = it.entries
                        // Like the loyalty card, but only the chosen entry's title changes, to the
                        // card's name or an empty string; a card with no entries is kept
                        // unchanged.
                        if (items.isNotEmpty()) it.copy(entries = items.replace(s_2.a0(items)) { entry -> entry.copy(title = it.name ?: "") }) else it
                    }

                    // Clearing isError here lets a successful refresh drop an earlier error.
                    currentState = currentState.copy(order = order, store = order.store,
                        coupons = coupons, promotions = promotions, loyaltyCard = loyaltyCard, discountCard = discountCard,
                        isLoading = false, isError = false
                    )
                }
                is ApiResult.Failure -> {
                    Logger.error("OrderViewModel", "Received an error requesting order: ${result.value}")
                    // The previous order and store stay in place; only the lists and cards are
                    // cleared.
                    currentState = currentState.copy(coupons = ImmutableList(), promotions = ImmutableList(),
                        loyaltyCard = null, discountCard = null,
                        isLoading = false, isError = true
                    )
                }
            }
        }
    }

    fun refresh() {
        // Shows loading and hides any earlier error before the request; each call launches its own
        // load.
        currentState = currentState.copy(isLoading = true, isError = false)
        loadOrder(orderId)
    }

}
