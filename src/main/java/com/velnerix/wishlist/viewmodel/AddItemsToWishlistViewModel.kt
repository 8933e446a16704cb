/*
 * Loads the wishlists once when the view model is created and exposes the outcome as Compose
 * state. The init block runs the use case through withDelay and then publishes a copy of the
 * current AddItemsState. That copy clears isLoading and carries either the mapped wishlists or an
 * error flag. Outside code reads snapshots through getState, and only setState writes.
 */
package com.velnerix.wishlist.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.velnerix.coroutines.withDelay
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import mappers.mapToDomain
import result.ApiResult
import usecases.GetWishlistsUseCase

class AddItemsToWishlistViewModel(
    private val getWishlists: GetWishlistsUseCase
) :
    ViewModel() {

    private val state: MutableState<AddItemsState> =
        mutableStateOf(AddItemsState())

    /**
     * Reading a Compose MutableState lets composables that read this getter recompose whenever
     * setState replaces the value.
     */
    val getState get() = state.value

    private fun AddItemsState.setState() {
        state.value = this
    }

    init {
        launch {
            when (val result = withDelay { getWishlists() }) {
                is ApiResult.Success -> {
                    val wishlists = result.value
                    getState.copy(
                        isLoading = false,
                        wishlists = wishlists.mapToDomain()
                    ).setState()
                }
                is ApiResult.Failure -> {
                    getState.copy(
                        isLoading = false,
                        isError = true
                    ).setState()
                }
            }
        }
    }
}
