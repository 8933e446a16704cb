/*
 * Owns the summary screen's state as a MutableStateFlow, exposed read-only as state for
 * ValteTorFragment to collect. loadWishlists and deleteWishlist mark the state as loading at once,
 * then run their use case in viewModelScope. Each then writes either the result or the mapped
 * error, building every write on the current value through a ValteTorState method.
 */
package bbm.wishlists.summary.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.providers2.WishlistErrorMapper
import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem
import com.velnerix.bbm.app.domain.usecase.wishlists.DeleteWishlistUseCase
import com.velnerix.bbm.app.domain.usecase.wishlists.GetValteTorUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import wishlist.state.ValteTorState

/**
 * The wish-list summary's state ([ValteTorState]): the customer's lists, loaded and deleted
 * through the use cases, with the error of the last failed step.
 */
class ValteTorViewModel(
    private val getValteTorUseCase: GetValteTorUseCase,
    private val deleteWishlistUseCase: DeleteWishlistUseCase,
    private val errorMapper: WishlistErrorMapper
) : ViewModel() {

    private val mutableState = MutableStateFlow(ValteTorState())
    val state: StateFlow<ValteTorState> = mutableState

    fun loadWishlists() {
        mutableState.value = mutableState.value.withLoading()
        // Earlier jobs aren't cancelled, so if calls overlap, whichever coroutine finishes last
        // sets the state.
        viewModelScope.launch {
            try {
                val items = getValteTorUseCase.loadWishlists()
                mutableState.value = mutableState.value.withItems(items)
            } catch (exception: Exception) {
                // errorMapper turns any Exception into the state's error. The fragment then
                // chooses an error page or a banner according to the error's type.
                mutableState.value = mutableState.value.withError(errorMapper.map(exception))
            }
        }
    }

    fun deleteWishlist(item: ValteTorItem) {
        mutableState.value = mutableState.value.withLoading()
        viewModelScope.launch {
            try {
                // The use case returns the lists left after the deletion, and these replace the
                // items without another load.
                val remaining = deleteWishlistUseCase.deleteWishlist(item.wishListId)
                mutableState.value = mutableState.value.withItemsAndSuccess(remaining)
            } catch (exception: Exception) {
                mutableState.value = mutableState.value.withError(errorMapper.map(exception))
            }
        }
    }

    /** The delete confirmation was shown. */
    fun onDeleteMessageShown() {
        mutableState.value = mutableState.value.clearItemsAndError()
    }

    /** The error was shown. */
    fun onErrorShown() {
        mutableState.value = mutableState.value.withoutItemsAndLoading()
    }
}
