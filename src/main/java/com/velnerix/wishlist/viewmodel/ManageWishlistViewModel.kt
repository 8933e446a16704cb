/*
 * Drives a create-or-rename form for a single wishlist. The WishlistAction taken from args under
 * ActionKey fixes the starting text and whether the bar and keyboard show. onTextChanged records
 * edits, and submit validates the text before publishing a loading state. Only valid text launches
 * the create or rename call: success stores result, and failure maps to an alert error. Every
 * update copies the current State and publishes it through the one MutableStateFlow.
 */
package com.velnerix.wishlist.viewmodel

import com.velnerix.domain.Customer
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.velnerix.wishlist.composables.AlertError
import com.velnerix.wishlist.composables.InputError
import com.mindera.lodge.b_2
import customers.GetCustomerUseCase
import errors.WishlistError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import models.Wishlist
import result.ApiResult
import usecases.CreateWishlistUseCase
import usecases.RenameWishlistUseCase

class ManageWishlistViewModel(
    args: Map<Any, Any?>,
    private val createUseCase: CreateWishlistUseCase,
    private val renameUseCase: RenameWishlistUseCase,
    private val getCustomer: GetCustomerUseCase,
) : ViewModel() {

    /**
     * The cast throws at construction if args has no WishlistAction under ActionKey.
     */
    val stateFlow: StateFlow<State> = MutableStateFlow(State(args[ActionKey] as WishlistAction))

    // Mutable view of stateFlow used to publish state updates
    private val state = stateFlow as MutableStateFlow<State>

    private val getState get() = state.value

    private fun State.setState() {
        state.value = this
    }

    sealed interface WishlistAction {
        data object Create : WishlistAction

        data class Rename(val wishlist: Wishlist) : WishlistAction
    }

    /**
     * Defaults follow the action: Create starts with empty text and with showBar and showKeyboard
     * true, while Rename starts with the wishlist's name and both flags false.
     */
    data class State(
        val action: WishlistAction,
        val text: String = when (action) {
            WishlistAction.Create -> ""
            is WishlistAction.Rename -> action.wishlist.name
        },
        val result: Wishlist? = null,
        val isLoading: Boolean = false,
        val inputError: InputError? = null,
        val alertError: AlertError? = null,
        val showBar: Boolean = action is WishlistAction.Create,
        val showKeyboard: Boolean = action is WishlistAction.Create
    )

    fun clearResult() {
        getState.copy(result = null).setState()
    }

    fun onTextChanged(text: String) {
        // Any edit clears both errors, so a shown validation or alert message disappears as soon
        // as the user types.
        getState.copy(text = text, inputError = null, alertError = null).setState()
    }

    fun submit() {
        val name = stateFlow.value.text
        // For example, "   " gives InputError.Empty, so isLoading stays false and nothing
        // launches, while "Groceries" gives null, so isLoading becomes true and a request starts.
        val inputError = name.toInputError()

        getState.copy(
            result = null,
            isLoading = inputError == null,
            inputError = inputError,
            alertError = null
        ).setState()

        // The elvis launches the coroutine only when inputError is null.
        inputError ?: launch {
            // No copy in this class changes action, so the branch matches the action passed in at
            // construction.
            when (val action = getState.action) {
                WishlistAction.Create -> createWishlist(name)
                is WishlistAction.Rename -> renameWishlist(action.wishlist, name)
            }
        }
    }

    private fun String.toInputError(): InputError? {
        // Blank is checked first, so fifty spaces report Empty rather than TooLong. Forty
        // characters pass and forty-one report TooLong.
        return when {
            isBlank() -> InputError.Empty
            length > 40 -> InputError.TooLong
            else -> null
        }
    }

    private fun WishlistError.toAlertError(): AlertError? {
        // Network maps to Generic and Server to Unknown. Any other WishlistError yields null, so
        // that failure clears loading and shows no alert.
        return when (this) {
            is WishlistError.Network -> AlertError.Generic
            is WishlistError.Server -> AlertError.Unknown
            else -> null
        }
    }

    private suspend fun createWishlist(name: String) {
        // Creation needs the customer's id first. A failed customer lookup always shows
        // AlertError.Unknown, whatever its error, unlike the mapped create and rename failures.
        when (val customerResult = getCustomer()) {
            is ApiResult.Success -> {
                val customer: Customer = customerResult.value
                when (val createResult = createUseCase(customer.id, name)) {
                    is ApiResult.Success -> {
                        val wishlist = createResult.value
                        b_2.a.h("ManageWishlistViewModel", "CreateWishlist success: ${wishlist.name}")
                        getState.copy(
                            result = wishlist,
                            isLoading = false
                        ).setState()
                    }
                    is ApiResult.Failure -> {
                        val error = createResult.error
                        b_2.a.d("ManageWishlistViewModel", "CreateWishlist failed, error: $error")
                        getState.copy(
                            isLoading = false,
                            alertError = error.toAlertError()
                        ).setState()
                    }
                }
            }
            is ApiResult.Failure -> {
                val error = customerResult.error
                b_2.a.d("ManageWishlistViewModel", "GetCustomer failed, error: $error")
                getState.copy(
                    isLoading = false,
                    alertError = AlertError.Unknown
                ).setState()
            }
        }
    }

    private suspend fun renameWishlist(wishlist: Wishlist, name: String) {
        // Renaming needs no customer lookup, since it uses the id of the wishlist carried by the
        // Rename action.
        when (val renameResult = renameUseCase(wishlist.id, name)) {
            is ApiResult.Success -> {
                val newWishlist = renameResult.value
                b_2.a.h("ManageWishlistViewModel", "RenameWishlist success: ${newWishlist.name}")
                getState.copy(
                    result = newWishlist,
                    isLoading = false
                ).setState()
            }
            is ApiResult.Failure -> {
                val error = renameResult.error
                b_2.a.d("ManageWishlistViewModel", "RenameWishlist failed, error: $error")
                getState.copy(
                    isLoading = false,
                    alertError = error.toAlertError()
                ).setState()
            }
        }
    }

    companion object

    // Key under which the WishlistAction is passed in the args map
    object ActionKey
}
