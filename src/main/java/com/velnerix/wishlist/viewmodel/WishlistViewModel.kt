/*
 * Holds the screen state for a customer's wishlists and lets the user delete or replace entries.
 * At creation it starts collecting the repository's wishlist flow, throttled, and each success or
 * failure result overwrites the list and the loading and error flags. A deletion first adds the
 * wishlist to a pending list, then fetches the customer, calls the delete use case with both ids
 * and settles the pending entry. It then publishes a delete result that is cleared again after
 * five seconds. Every update reads the current state, copies it and writes it back into one state
 * flow.
 */
package com.velnerix.wishlist.viewmodel

import collections.ImmutableList
import collections.modify
import collections.toImmutableList
import com.velnerix.coroutines.flow.throttle
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.b_2
import customerdomain.GetCustomerUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import results.ApiResult
import wishlistdomain.DeleteWishlistUseCase
import wishlistdomain.GetWishlistsUseCase
import wishlistdomain.WishlistRepository
import wishlistmodels.Wishlist

class WishlistViewModel(
    private val getWishlists: GetWishlistsUseCase,
    private val delete: DeleteWishlistUseCase,
    private val getCustomer: GetCustomerUseCase,
    private val wishlists: WishlistRepository,
) : ViewModel() {

    /**
     * Starts with isLoading true, so the screen shows loading before the first flow result
     * arrives.
     */
    private val mutableState = MutableStateFlow(State(isLoading = true))
    private fun writeState(state: State) { mutableState.value = state }
    private fun readState() = mutableState.value
    /**
     * Exposed read-only; writes go through writeState on mutableState.
     */
    val uiState: StateFlow<State> = mutableState

    data class State(
        val wishlists: ImmutableList<Wishlist> = ImmutableList(),
        val pendingDeletion: ImmutableList<Wishlist> = ImmutableList(),
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val deleted: DeleteResult? = null
    ) {
        /**
         * Items waiting for deletion stay visible even when a flow result no longer contains them.
         * With wishlists [A, B] and pendingDeletion [B] this gives [A, B], and after the flow
         * emits [A] it still gives [A, B]; distinct drops the copy that appears in both lists.
         */
        val visibleWishlists = (wishlists + pendingDeletion).distinct().toImmutableList()
    }

    /**
     * Carries the wishlist whose deletion finished, so the screen can report which one succeeded
     * or failed.
     */
    sealed class DeleteResult(val wishlist: Wishlist) {
        class Succeeded(wishlist: Wishlist) : DeleteResult(wishlist)
        class Failed(wishlist: Wishlist) : DeleteResult(wishlist)
    }

    /**
     * Kept so onCleared can cancel the collection.
     */
    private var fetchJob: Job? = null

    init {
        observeWishlists()
    }

    /**
     * The returned job is the collection of the whole flow and runs until it is cancelled; it is
     * also stored in fetchJob.
     */
    fun observeWishlists(): Job = launch {
        b_2.h("WishlistViewModel", "Refetching wishlists")
        writeState(readState().copy(isLoading = true))
        wishlists()
            .throttle()
            .onEach { result ->
                if (result is ApiResult.Success) {
                    val list = result.value
                    // ensureActive skips the write once the collecting job has been cancelled.
                    ensureActive()
                    b_2.c("WishlistViewModel", "Get wishlists: $list")
                    writeState(
                        readState().copy(
                            wishlists = list.toImmutableList(),
                            isLoading = false,
                            isError = false
                        )
                    )
                }
            }
            .onEach { result ->
                if (result is ApiResult.Failure) {
                    // A failure empties the list rather than keeping the previous one, and sets
                    // isError.
                    val error = result.error
                    ensureActive()
                    b_2.d("WishlistViewModel", "Failed to get wishlists: $error")
                    writeState(
                        readState().copy(
                            wishlists = ImmutableList(),
                            isLoading = false,
                            isError = true
                        )
                    )
                }
            }.collect()
    }.also { fetchJob = it }

    /**
     * The use case result is not read here; the visible list changes through the flow collected by
     * observeWishlists, not through this call.
     */
    fun refreshWishlists() {
        launch {
            getWishlists()
        }
    }

    /**
     * Precondition: wishlists must hold an entry with the same id. Otherwise indexOfFirst returns
     * -1, which is no valid position for the indexed assignment.
     */
    fun replaceWishlist(wishlist: Wishlist) {
        writeState(readState().copy(wishlists = readState().wishlists.modify {
            this[indexOfFirst { it.id == wishlist.id }] = wishlist
        }))
    }

    fun deleteWishlist(wishlist: Wishlist) {
        b_2.h("WishlistViewModel", "deleteWishlist $wishlist")

        // mark as pending deletion until the request completes
        writeState(readState().copy(
            pendingDeletion = readState().pendingDeletion.modify {
                add(wishlist)
            }
        ))

        // Every branch removes the wishlist from pendingDeletion and then calls finishDeletion, so
        // the pending entry does not outlive the request.
        launch {
            when (val customerResult = getCustomer()) {
                is ApiResult.Success -> {
                    val customer = customerResult.value
                    when (val result = delete(customerId = customer.id, wishlistId = wishlist.id)) {
                        is ApiResult.Success -> {
                            b_2.h("WishlistViewModel", "deleteWishlist success, deleted: $wishlist")
                            writeState(
                                readState().copy(
                                    wishlists = readState().wishlists.modify {
                                        // Removed locally on success so it disappears at once,
                                        // without waiting for the flow.
                                        remove(wishlist)
                                    },
                                    pendingDeletion = readState().pendingDeletion.modify {
                                        remove(wishlist)
                                    }
                                ))
                            finishDeletion(wishlist, success = true)
                        }
                        is ApiResult.Failure -> {
                            val error = result.error
                            b_2.d("WishlistViewModel", "deleteWishlist failed, error: $error")
                            // On failure only the pending entry is cleared, so the wishlist stays
                            // visible through wishlists if the list still contains it.
                            writeState(readState().copy(
                                pendingDeletion = readState().pendingDeletion.modify {
                                    remove(wishlist)
                                }
                            ))
                            finishDeletion(wishlist, success = false)
                        }
                    }
                }
                is ApiResult.Failure -> {
                    val error = customerResult.error
                    b_2.d("WishlistViewModel", "deleteWishlist getCustomer failed, error: $error")
                    writeState(readState().copy(
                        pendingDeletion = readState().pendingDeletion.modify {
                            remove(wishlist)
                        }
                    ))
                    finishDeletion(wishlist, success = false)
                }
            }
        }
    }

    override fun onCleared() {
        fetchJob?.cancel()
        clearJob?.cancel()
        super.onCleared()
    }

    private var clearJob: Job? = null

    /**
     * Cancelling the previous clearJob means only the newest result is shown. Deleting A and then
     * B two seconds later replaces A's result with B's, and deleted becomes null five seconds
     * after B's result was written.
     */
    fun finishDeletion(wishlist: Wishlist, success: Boolean) {
        clearJob?.cancel()
        clearJob = launch {
            // NonCancellable keeps the result write from being skipped by a cancellation during
            // this block. The delay and the reset that follow can still be cancelled, for example
            // by the next finishDeletion.
            withContext(NonCancellable) {
                val result = if (success) {
                    DeleteResult.Succeeded(wishlist)
                } else {
                    DeleteResult.Failed(wishlist)
                }
                writeState(readState().copy(
                    deleted = result
                ))
            }
            delay(5_000)
            writeState(readState().copy(
                deleted = null
            ))
        }
    }
}
