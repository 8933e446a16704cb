/*
 * Deletes a wishlist for the current customer and publishes progress through stateFlow.
 * deleteWishlist marks loading and looks up the customer. Without a customer it ends with
 * isDeleted false; otherwise it calls the delete use case and sets isDeleted true when that
 * returns a value.
 */
package com.velnerix.wishlist.menu.viewmodel

import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import xh.Wishlist
import ye.GetCustomerUseCase
import yh.DeleteWishlistUseCase

class DeleteWishlistViewModel(
    private val delete: DeleteWishlistUseCase,
    private val getCustomer: GetCustomerUseCase,
) : ViewModel() {

    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State())
    val stateFlow: StateFlow<State> = mutableState
    private var state: State
        get() = mutableState.value
        set(value) {
            mutableState.value = value
        }

    fun deleteWishlist(wishlist: Wishlist) = launch {
        state = state.copy(isLoading = true)
        // Snapshot taken just after loading is set. Both final writes copy from it, so any state
        // change made while the calls suspend is replaced.
        val s = state
        val customer = getCustomer.execute().getOrNull()
        if (customer == null) {
            state = s.copy(isLoading = false, isDeleted = false)
            return@launch
        }
        val wishlistId = delete.execute(customer.id, wishlist.id).getOrNull()
        state = s.copy(isLoading = false, isDeleted = wishlistId != null)
    }


    /**
     * isDeleted stays null until an attempt finishes, then holds its true or false outcome.
     */
    data class State(
        val isLoading: Boolean = false,
        val isDeleted: Boolean? = null,
    )

}
