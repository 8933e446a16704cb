/*
 * Backs a wishlist items screen with a single observable State that the UI reads through
 * mutableState. At construction it collects a wishlist stream and turns each success or failure
 * into a new State. Quantity edits are buffered in editedItem by onQuantityChanged and sent only
 * by submitQuantityEdit, which either drops the edit, removes the item or changes its quantity.
 * Every request sets isLoading first, and failures set a timed error that a shared errorJob clears
 * after five seconds.
 */
package com.velnerix.wishlist.viewmodel

import com.velnerix.coroutines.flow.throttle
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.velnerix.requireArg
import com.mindera.lodge.b_2
import errors.ApiError
import immutable.ImmutableList
import immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import product.ProductDetails
import result.ApiResult
import usecase.ChangeQuantityUseCase
import usecase.GetWishlistUseCase
import usecase.RemoveItemUseCase
import usecase.WishlistStreamUseCase
import wishlist.Wishlist

internal class WishlistItemsViewModel(
    args: Map<*, *>,
    private val getWishlist: GetWishlistUseCase,
    private val wishlistStream: WishlistStreamUseCase,
    private val changeQuantity: ChangeQuantityUseCase,
    private val removeItem: RemoveItemUseCase,
) : ViewModel() {
    private val wishlistId: String = args.requireArg(ArgsKey)

    /**
     * All writes go through the private state property below, so the UI only ever sees whole State
     * copies through the read-only mutableState.
     */
    private val uiState = MutableStateFlow(State())
    val mutableState: StateFlow<State> = uiState
    private var state: State
        get() = uiState.value
        private set(value) { uiState.value = value }

    private var errorJob: Job? = null
    private var loadJob: Job? = null
    init {
        // loadJob is kept so that onCleared can stop this collection.
        loadJob = launch {
            wishlistStream(wishlistId)
                .throttle()
                .onEach { wishlistResponse ->
                    if (wishlistResponse is ApiResult.Success) {
                        // Skips the write if the collecting coroutine was cancelled between
                        // receiving the value and updating state.
                        ensureActive()
                        state = wishlistResponse.value.toViewState()
                            .copy(
                                isLoading = false,
                                error = null
                            )
                    }
                }
                .onEach { wishlistResponse ->
                    if (wishlistResponse is ApiResult.Failure) {
                        ensureActive()
                        // On failure the current items and totals are kept; only the loading flag
                        // and error change, with NotFound mapped to WishlistNotFound and any other
                        // error to Network.
                        state = state.copy(
                            isLoading = false,
                            error = when (wishlistResponse.error) {
                                is ApiError.NotFound -> State.ErrorType.WishlistNotFound
                                else -> State.ErrorType.Network
                            }
                        )
                    }
                }
                .collect()
        }
    }

    /**
     * Builds on the current state rather than a fresh State, so isEnabled, editedItem and error
     * survive unless the caller overrides them.
     */
    private fun Wishlist.toViewState(): State = state.copy(
        name = name,
        totalItems = summary.totalItems,
        totalPrice = summary.totalPrice,
        items = items.toImmutableList(),
    )

    /**
     * The result of getWishlist is not read here, so the screen only changes when the stream
     * collected in init emits.
     */
    fun loadWishlist() = launch {
        getWishlist(wishlistId)
    }

    private fun updateQuantity(editedItem: State.EditedItem, quantity: Int) {
        // isLoading is set synchronously before the request starts, so the UI reflects it
        // immediately.
        state = state.copy(isLoading = true)
        launch {
            val itemQuantity = Wishlist.QuantityChange(
                id = editedItem.item.id,
                quantity = quantity,
            )
            when (val quantityResponse = changeQuantity(wishlistId, listOf(itemQuantity))) {
                is ApiResult.Success -> {
                    b_2.a.c("WishlistItemsViewModel", "onQuantityChanged success ${quantityResponse.value}")
                    // On success the returned wishlist replaces the screen data, and the pending
                    // edit is cleared.
                    state = quantityResponse.value.toViewState()
                        .copy(isLoading = false, editedItem = null)
                }
                is ApiResult.Failure -> {
                    b_2.a.d("WishlistItemsViewModel", "onQuantityChanged error ${quantityResponse.error}")
                    showQuantityNotChangedError()
                }
            }
        }
    }

    private fun showQuantityNotChangedError() {
        // Cancelling the previous timer keeps a single errorJob alive, so an older timer cannot
        // outlive this one.
        errorJob?.cancel()
        state = state.copy(isLoading = false, error = State.ErrorType.QuantityNotChanged, editedItem = null)
        errorJob = launch {
            try {
                delay(5_000L)
            } finally {
                state = state.copy(error = null)
            }
        }
    }

    /**
     * onError lets each caller choose which error is shown when the removal fails.
     */
    private fun launchRemoveItem(item: Wishlist.Item, onError: () -> Unit) {
        state = state.copy(isLoading = true)
        launch {
            when (val removeResponse = removeItem(wishlistId, listOf(item.id))) {
                is ApiResult.Success -> {
                    b_2.a.h("WishlistItemsViewModel", "removeItem success ${removeResponse.value}")
                    state = removeResponse.value.toViewState()
                        .copy(isLoading = false, editedItem = null)
                }
                is ApiResult.Failure -> {
                    b_2.a.d("WishlistItemsViewModel", "removeItem failed ${removeResponse.error}")
                    onError()
                }
            }
        }
    }

    private fun showItemNotDeletedError() {
        errorJob?.cancel()
        state = state.copy(isLoading = false, error = State.ErrorType.ItemNotDeleted, editedItem = null)
        errorJob = launch {
            try {
                delay(5_000L)
            } finally {
                state = state.copy(error = null)
            }
        }
    }

    fun submitQuantityEdit() {
        b_2.a.c("WishlistItemsViewModel", "submitQuantityEdit item: ${state.editedItem}")
        // Returns without doing anything if no edit is in progress.
        val editedItem = state.editedItem ?: return
        val quantity = editedItem.quantity.toIntOrNull()
        // The quantity text comes from onQuantityChanged. For example, "" gives null and drops the
        // edit, "0" removes the item and "5" sends a change to 5.
        when {
            // Not a number, drop the edit
            quantity == null -> state = state.copy(editedItem = null)
            // Quantity is zero, remove the item
            quantity == 0 -> launchRemoveItem(editedItem.item, ::showQuantityNotChangedError)
            // Change quantity
            else -> updateQuantity(editedItem, quantity)
        }
    }

    fun onQuantityChanged(item: Wishlist.Item, quantity: String) {
        b_2.a.c("WishlistItemsViewModel", "onQuantityChanged quantity: $quantity item: $item")
        // Keeps only digits and at most three of them, so the value stays in 0..999. For example,
        // "1a2b34" becomes "123", "007" becomes "7", and "abc" becomes "".
        val quantityNumber = quantity.filter(Char::isDigit).take(3).toIntOrNull()
            ?.takeIf { it >= 0 }
            ?.toString()
            .orEmpty()

        state = state.copy(editedItem = State.EditedItem(item, quantityNumber))
    }

    fun onRemoveItem(item: Wishlist.Item) {
        b_2.a.c("WishlistItemsViewModel", "removeItem item: $item")
        // A direct removal reports ItemNotDeleted on failure, unlike removal through a zero
        // quantity, which reports QuantityNotChanged.
        launchRemoveItem(item, ::showItemNotDeletedError)
    }

    override fun onCleared() {
        errorJob?.cancel()
        loadJob?.cancel()
        super.onCleared()
    }

    object ArgsKey

    /**
     * The defaults describe the screen before the first load: loading, with placeholder items.
     */
    data class State(
        val isLoading: Boolean = true,
        val name: String = "",
        val totalItems: Int = 0,
        val totalPrice: Wishlist.Price? = null,
        val items: ImmutableList<Wishlist.Item> = placeholderItems,
        val error: ErrorType? = null,
        val isEnabled: Boolean = true,
        val editedItem: EditedItem? = null,
    ) {
        data class EditedItem(val item: Wishlist.Item, val quantity: String)
        sealed interface ErrorType {
            data object Network : ErrorType
            data object WishlistNotFound : ErrorType
            data object QuantityNotChanged : ErrorType
            data object ItemNotDeleted : ErrorType
        }
    }

    companion object {
        /**
         * Three items with ids "0", "1" and "2" and quantity 0.
         */
        private val placeholderItems = List(3) {
            Wishlist.Item(
                id = "$it",
                variant = ProductDetails.placeholder(),
                quantity = 0
            )
        }.toImmutableList()
    }
}
