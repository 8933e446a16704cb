/*
 * Holds the screen state for one wishlist, chosen by the assisted wishlistId, in a
 * MutableStateFlow exposed read-only as stateFlow. Every action that calls a use case launches in
 * viewModelScope and first switches state to loading. It then folds the result into state as data,
 * a success message or an error. Exceptions thrown in those coroutines reach
 * WishlistExceptionHandler, which maps them through errorMapper into the error state. The dismiss
 * methods clear the error or success message again, and tracker is told about loaded, selected or
 * added products.
 */
package bbm.wishlists.details.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velnerix.bbm.app.domain.model.basket.BasketProduct
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.model.wishlists.WishListProductResult
import com.velnerix.bbm.app.domain.interactor.basket.BasketAddInteractor
import com.velnerix.bbm.app.domain.usecase.basket.BasketUseCase
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistCreator
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistDeleter
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistQuantityUpdater
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.router.dialog.DialogEvent
import com.velnerix.bbm.router.dialog.DialogLauncher

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import app.analytics.basket.ProductListener
import app.storage.PreferencesManager
import app.wishlist.model.AddToBasketOrigin
import app.wishlist.model.WishlistDetailsItem
import app.wishlist.model.WishlistDetailsState
import app.wishlist.model.WishlistError
import wishlist.mapping.WishlistErrorMapper
import wishlist.mapping.WishlistMapper

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class WishlistDetailsViewModel @AssistedInject constructor(
    @Assisted private val wishlistId: String,
    private val getWishlistDetails: WishlistDeleter,
    private val deleteWishlistItem: WishlistCreator,
    private val updateItemQuantity: WishlistQuantityUpdater,
    private val addToBasketUseCase: BasketUseCase,
    private val mapper: WishlistMapper,
    private val errorMapper: WishlistErrorMapper,
    private val preferencesManager: PreferencesManager,
    private val tracker: ProductListener,
    featureFlagsRepository: FeatureFlagRepository,
    private val addToBasketWithRecommendationsInteractor: BasketAddInteractor,
    private val showDialogHandler: DialogLauncher
) : ViewModel() {

    /**
     * Starts with isLoading set to true, so a collector sees loading before any load has run.
     */
    private val state = MutableStateFlow(WishlistDetailsState(isLoading = true))
    val stateFlow: StateFlow<WishlistDetailsState> = state.asStateFlow()
    /**
     * Last favourite store id that triggered a reload; null until reloadIfStoreChanged sees a
     * different id.
     */
    private var currentStoreId: String? = null

    /**
     * Read once at construction, so this instance keeps the value it got then.
     */
    private val isInterstitialBlockEnabled = featureFlagsRepository.isEnabled(
        FeatureFlag.AddToBasketInterstitialBlock
    )

    fun loadWishlist() {
        viewModelScope.launch(exceptionHandler) {
            state.update { it.toLoading() }
            // The result of deleteWishlist is cast to WishListProductResult; a failing call or
            // cast goes to exceptionHandler and ends as an error state, and then tracker is not
            // called.
            applyWishlistResult(getWishlistDetails.deleteWishlist(wishlistId) as WishListProductResult)
            tracker.onProductsUpdated(state.value.data?.wishlistItems)
        }
    }

    fun reloadIfStoreChanged() {
        val storeId = preferencesManager.getFavouriteStoreId()
        // Example: a first call with store A differs from the initial null, so it stores A and
        // loads; a second call with A does nothing; a null id on the first call matches the
        // initial null and skips loading.
        if (currentStoreId != storeId) {
            currentStoreId = storeId
            loadWishlist()
        }
    }

    fun updateItemQuantity(itemId: String, quantity: Int) {
        viewModelScope.launch(exceptionHandler) {
            state.update { it.toLoading() }
            updateItemQuantity.updateQuantity(wishlistId, itemId, quantity)
            // loadWishlist launches its own coroutine, so the reload runs apart from this one and
            // sets loading again; its failures go to the same handler.
            loadWishlist()
        }
    }

    fun addItemsToBasket(items: List<WishlistDetailsItem>) {
        viewModelScope.launch(exceptionHandler) {
            state.update { it.toLoading() }
            // A single item goes through the interstitial flow when the flag is on
            if (items.size == 1 && isInterstitialBlockEnabled) {
                addSingleProductToBasket(items)
            } else {
                addAllToBasket(items)
            }
        }
    }

    fun onErrorDismissed() = state.update { it.clearExceptError() }

    fun onSuccessDismissed() = state.update { it.clearExceptSuccessMessage() }

    private fun applyWishlistResult(result: WishListProductResult) {
        val details = mapper.map(result)
        state.update { it.withData(details) }
    }

    private fun applyError(cause: Throwable) {
        val error = errorMapper.toError(cause)
        state.update { it.withError(error) }
    }

    fun addItemToBasket(item: WishlistDetailsItem) {
        viewModelScope.launch(exceptionHandler) {
            state.update { it.toLoading() }
            // Calls createWishlist with the list and item ids, casts the result as loadWishlist
            // does and replaces the details before tracking the item's product.
            applyWishlistResult(deleteWishlistItem.createWishlist(wishlistId, item.id) as WishListProductResult)
            tracker.onProductSelected(item.product)
        }
    }

    private suspend fun addAllToBasket(items: List<WishlistDetailsItem>) {
        // Items without a product still become a BasketProduct, with an empty ean and null offerId
        // and valsparAttributes.
        val products = items.map { item ->
            BasketProduct(
                count = item.quantity,
                ean = item.product?.ean.orEmpty(),
                offerId = item.product?.offerId,
                valsparAttributes = item.product?.valsparAttributes
            )
        }
        val basket = addToBasketUseCase.updateBasket(products)
        val totalQuantity = basket.totalQuantity
        // Example: quantities 2 and 3 give addedQuantity 5, stored next to the basket's own
        // totalQuantity.
        val addedQuantity = items.sumOf { it.quantity }
        state.update { it.withSuccessMessage(totalQuantity, addedQuantity) }
        tracker.onProductsLoaded(items)
    }

    private suspend fun addSingleProductToBasket(items: List<WishlistDetailsItem>) {
        val item = items.firstOrNull()
        val product = item?.product
        // Covers an empty list or an item without product; the error is tagged SINGLE_PRODUCT and
        // the interactor is not called.
        if (item == null || product == null) {
            state.update { it.withError(WishlistError.AddToBasketError.GenericError(type = AddToBasketOrigin.SINGLE_PRODUCT)) }
            return
        }
        val model = addToBasketWithRecommendationsInteractor.addProduct(
            product = product,
            quantity = item.quantity,
            storeId = preferencesManager.getFavouriteStoreId()
        )
        // State gets only the basket quantity, then the dialog receives the whole model.
        state.update { it.withSuccessMessageWithRecommendations(model.basketQuantity) }
        showDialogHandler.show(DialogEvent.AddToBasketSuccessful(model))
    }

    /**
     * Inner class so it can call this view model's applyError; registering under the
     * CoroutineExceptionHandler key lets launch hand it exceptions that are not caught inside the
     * coroutine.
     */
    inner class WishlistExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            applyError(exception)
        }
    }

    /**
     * Declared below the methods that use it, but it is set during construction, before any of
     * them can be called.
     */
    private val exceptionHandler = WishlistExceptionHandler()
}
