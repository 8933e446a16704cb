/*
 * Makes the wishlist named in the screen arguments private and publishes loading, error and
 * success flags through stateFlow. The wishlist id is read from args under ArgsKey when the view
 * model is built. changeWishlistPrivacy launches the request and keeps its Job in job so onCleared
 * can cancel it. A failure shows the error flag for five seconds, then clears it.
 */
package com.velnerix.wishlist.menu.viewmodel

import com.velnerix.argument
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import te.ApiResult
import yh.ChangeWishlistPrivacyUseCase

class WishlistMenuViewModel(
    args: Map<String, Any?>,
    private val changeWishlistPrivacy: ChangeWishlistPrivacyUseCase,
) : ViewModel() {

    private val mutableState: MutableStateFlow<State> = MutableStateFlow(
        State(wishlistId = args.argument(ArgsKey))
    )
    val stateFlow: StateFlow<State> = mutableState
    private var state: State
        get() = mutableState.value
        set(value) {
            mutableState.value = value
        }
    private var job: Job? = null

    fun changeWishlistPrivacy() {
        job = launch {
            state = state.copy(isLoading = true, isError = false)

            val wishlistId = state.wishlistId ?: return@launch
            // ensureActive throws if the job was cancelled, so after cancellation no request is
            // sent and no state is written.
            ensureActive()
            // isPrivate is always passed as true, so this call only ever makes the wishlist
            // private.
            val status = changeWishlistPrivacy.execute(wishlistId = wishlistId, isPrivate = true)

            ensureActive()
            when (status) {

                is ApiResult.Success -> state = state.copy(
                    isLoading = false,
                    isError = false,
                    isPrivacyChanged = true
                )
                is ApiResult.Failure -> {
                    state = state.copy(
                        isLoading = false,
                        isError = true,
                        isPrivacyChanged = false
                    )
                    delay(5000)
                    // State is read again after the delay, so only the error flag is reset and the
                    // other fields keep their current values.
                    state = state.copy(
                        isError = false
                    )
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    object ArgsKey

    data class State(
        val wishlistId: String? = null,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val isPrivacyChanged: Boolean = false,
    )

    companion object
}
