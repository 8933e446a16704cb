/*
 * Keeps the basket screen's UI state in one StateFlow and feeds it from basket and saved-list
 * streams and from one-shot use-case calls. At construction, three collectors watch the
 * bulk-delivery minimum from config, the customer id and the basket id. Each new id cancels the
 * previous stream job, resets the matching part of State and starts loadBasket or loadSavedList,
 * which copy every emission into State. User actions first set a loading flag, then call a use
 * case in a coroutine. On failure they call showAlert, which clears the loading flags and shows a
 * timed alert. Every change goes through updateState, so readers only ever see whole State copies.
 */
package com.velnerix.basket.viewmodel

import com.velnerix.basket.BasketAlert
import com.velnerix.basket.ReportingEvent
import com.velnerix.coroutines.flow.debounce
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import ne.ImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import te.ApiResult
import wc.AddToBasketError
import wc.SaveForLaterError
import xc.Basket
import xc.BasketItem
import xc.ItemQuantityUpdate
import xc.SavedListItem
import ng.ProductDetails
import se.ConfigProvider
import yc.BasketId
import yc.BasketStreamUseCase
import yc.EditItemsOnBasketUseCase
import yc.GetBasketUseCase
import yc.GetSavedListUseCase
import yc.MoveToBasketUseCase
import yc.MoveToSaveForLaterUseCase
import yc.RemoveCouponUseCase
import yc.RemoveDiscountCardUseCase
import yc.RemoveFromSavedListUseCase
import yc.RemoveItemFromBasketUseCase
import yc.SavedListStreamUseCase
import ye.CustomerIdSource

/**
 * basketId and customerId are invoked as functions that return flows. refresh reads them once with
 * first(), and init collects them continuously.
 */
@Suppress("TooManyFunctions", "LongParameterList")
class BasketViewModel(
    private val currency: String,
    private val customerId: CustomerIdSource,
    private val basketId: BasketId,
    private val getBasket: GetBasketUseCase,
    private val basketStream: BasketStreamUseCase,
    private val editItemsOnBasket: EditItemsOnBasketUseCase,
    private val removeItemFromBasket: RemoveItemFromBasketUseCase,
    private val savedListStream: SavedListStreamUseCase,
    private val moveToSaveForLater: MoveToSaveForLaterUseCase,
    private val moveToBasket: MoveToBasketUseCase,
    private val removeFromSavedList: RemoveFromSavedListUseCase,
    private val getSavedList: GetSavedListUseCase,
    private val removeCoupon: RemoveCouponUseCase,
    private val removeDiscountCard: RemoveDiscountCardUseCase,
    private val getConfig: ConfigProvider
) : ViewModel() {

    /**
     * Only updateState writes this, and state exposes the same flow read-only to the UI.
     */
    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState

    /**
     * These hold the currently running stream collectors. loadBasket and loadSavedList store them,
     * and they are cancelled before a new load so an older stream stops writing into State.
     */
    private var basketJob: Job? = null
    private var savedListJob: Job? = null

    /**
     * An immutable snapshot that the UI renders. Both loading flags start true and are cleared by
     * a stream emission, by init when the id is null, or by showAlert. minimumValueForBulkDelivery
     * stays at 100 until config emits a value.
     */
    data class State(
        val isLoggedIn: Boolean = false,
        val isLoadingBasket: Boolean = true,
        val isLoadingSavedList: Boolean = true,
        val alert: BasketAlert? = null,
        val bannerProducts: ImmutableList<ProductDetails> = ImmutableList(),
        val verifiedSellerProducts: ImmutableList<ProductDetails> = ImmutableList(),
        val savedListItems: ImmutableList<SavedListItem> = ImmutableList(),
        val coupons: ImmutableList<String> = ImmutableList(),
        val promotions: ImmutableList<String> = ImmutableList(),
        val loyaltyCard: Basket.LoyaltyCard? = null,
        val discountCard: Basket.LoyaltyCard? = null,
        val basket: Basket? = null,
        val basketWarnings: ImmutableList<String> = ImmutableList(),
        val editedItem: EditedItem? = null,
        val savedList: SavedListItem? = null,
        val customerId: String? = null,
        val reporting: ReportingEvent? = null,
        val minimumValueForBulkDelivery: Long = 100L
    ) {
        /**
         * This is true while either half is loading. It is a getter, so it is recomputed on each
         * read instead of being stored.
         */
        val isLoading: Boolean
            get() {
                return isLoadingBasket || isLoadingSavedList
            }
        /**
         * These four flags are computed once, when each copy is built, and are false without a
         * basket. The Items variants require warnings on the basket, while the Warning variants
         * require a loyalty card.
         */
        val hasMixedItems = basket?.let {
            basket.type == Basket.Type.MIXED && basket.warnings.isNotEmpty()
        } ?: false
        val hasOnly3pItems = basket?.let {
            basket.type == Basket.Type.ONLY3P && basket.warnings.isNotEmpty()
        } ?: false
        val hasMixedWarning = basket?.let {
            basket.type == Basket.Type.MIXED && basket.loyaltyCard != null
        } ?: false
        val hasOnly3pWarning = basket?.let {
            basket.type == Basket.Type.ONLY3P && basket.loyaltyCard != null
        } ?: false

        // Only set when the basket holds third-party items and their total is below the bulk delivery minimum
        val belowMinimumForBulkDelivery = basket?.items?.filter { item ->
            item.product.isThirdParty
        }?.takeIf {
            // An empty third-party list becomes null here, so a basket with only first-party items
            // yields false instead of a zero total that would count as below the minimum.
            it.isNotEmpty()
        }?.sumOf { item ->
            (item.product.price?.value ?: 0.0) * item.quantity
        }?.let {
            // Example: third-party items priced 30.0 with quantity 2 and 25.0 with quantity 1 sum
            // to 85.0. That is below the default of 100, so the flag is true. An item without a
            // price counts as 0.
            it < minimumValueForBulkDelivery
        } ?: false

        /**
         * quantity is the raw text the user is typing and may be empty; submitEdit parses it
         * later.
         */
        data class EditedItem(val item: BasketItem, val quantity: String)
    }

    companion object {
        private const val TAG = "BasketViewModel"
        /**
         * Config key that init reads as a Long to set minimumValueForBulkDelivery.
         */
        private const val MINIMUM_ORDER_VALUE_FOR_BULK_DELIVERY = "config_order_bulk_delivery_minimum_order_value"
    }

    /**
     * This clears only the pending quantity edit and leaves alert unchanged. Alerts are cleared by
     * showAlert's timer or by init.
     */
    fun clearAlert() {
        updateState { copy(editedItem = null) }
    }

    @Suppress("ComplexMethod")
    private fun changeQuantity(item: State.EditedItem, updatedQuantity: Int) {
        // Without a loaded basket there is no id to edit against, so the call returns without
        // doing anything.
        val basketId = state.value.basket?.id ?: return
        launch {
            updateState { copy(isLoadingBasket = true) }
            // The edit is sent as a single-item update that carries the absolute new quantity, not
            // the difference.
            when (
                val result = editItemsOnBasket.execute(
                    basketId,
                    listOf(
                        ItemQuantityUpdate(
                            itemId = item.item.id,
                            quantity = updatedQuantity
                        )
                    )
                )
            ) {
                is ApiResult.Failure -> {
                    Logger.e(TAG, "changeQuantity error ${result.error}")
                    // showAlert also resets both loading flags and the edit. It suspends for its
                    // delay, so this coroutine stays alive until the alert clears.
                    showAlert(BasketAlert.ChangeQuantityFailedAlert)
                }
                is ApiResult.Success -> {
                    Logger.i(TAG, "changeQuantity success")
                    updateState {
                        copy(
                            isLoadingBasket = false,
                            editedItem = null,
                            reporting = if (updatedQuantity > item.item.quantity) {
                                ReportingEvent.ReportingEventAdded(
                                    (updatedQuantity - item.item.quantity),
                                    item.item.product
                                )
                            } else {
                                ReportingEvent.ReportingEventRemoved(
                                    (item.item.quantity - updatedQuantity),
                                    item.item.product,
                                    true
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * This clears only reporting, so the same event is not read again from later states; every
     * other field is left as is.
     */
    fun resetState() {
        updateState {
            copy(reporting = null)
        }
    }

    private fun getStateValue(): State {
        return state.value
    }

    /**
     * Clears the banner and seller products, then collects the debounced basket stream until it is
     * cancelled. Each emission replaces basket and ends loading. The job is also stored in
     * basketJob, where refresh and init can cancel it.
     */
    private fun loadBasket(id: String): Job {
        return launch {
            updateState {
                copy(
                    isLoadingBasket = true,
                    bannerProducts = ImmutableList(),
                    verifiedSellerProducts = ImmutableList()
                )
            }
            basketStream.execute(id)
                .debounce()
                .onEach { basket ->
                    updateState { copy(isLoadingBasket = false, basket = basket) }
                }
                .onEach { basket ->
                    Logger.i(TAG, "basketStream basket: $basket")
                }
                .collect()
        }.also { basketJob = it }
    }

    /**
     * This mirrors loadBasket for the saved list. Each emission sets savedList and ends saved-list
     * loading, and the job is kept in savedListJob.
     */
    private fun loadSavedList(customerId: String): Job {
        return launch {
            updateState {
                copy(
                    isLoadingSavedList = true,
                    savedListItems = ImmutableList()
                )
            }
            savedListStream.execute(customerId)
                .debounce()
                .onEach { savedList ->
                    updateState { copy(isLoadingSavedList = false, savedList = savedList) }
                }
                .onEach { savedList ->
                    Logger.i(TAG, "savedListStream savedList: $savedList")
                }
                .collect()
        }.also { savedListJob = it }
    }

    /**
     * Applies the transform to the current value and publishes the resulting copy. Every State
     * change in this class goes through here.
     */
    private fun updateState(operation: State.() -> State) {
        mutableState.value = operation(mutableState.value)
    }

    /**
     * Shows the alert, waits 5000 ms, then sets alert to null. It also clears both loading flags
     * and any edit, which is how failed actions leave the loading state.
     */
    private suspend fun showAlert(alert: BasketAlert) {
        updateState {
            copy(
                isLoadingBasket = false,
                isLoadingSavedList = false,
                alert = alert,
                editedItem = null
            )
        }
        delay(5000)
        updateState { copy(alert = null) }
    }

    /**
     * Restarts both streams. It cancels each running job, then reads the current id once and
     * reloads only if that id is non-null. A null id leaves the old job cancelled and starts
     * nothing new.
     */
    fun refresh() = launch {
        val basketJob = basketJob
        if (basketJob != null) { basketJob.cancel() }
        basketId().first()?.also { loadBasket(it) }
        val previousJob = savedListJob
        if (previousJob != null) { previousJob.cancel() }
        customerId().first()?.also { loadSavedList(it) }
    }

    /**
     * Ends saved-list loading and keeps the current alert, unless it equals NoAlert, in which case
     * it becomes null. It then restarts the saved-list stream for the current customer;
     * loadSavedList sets loading again.
     */
    fun refreshSavedList() = launch {
        updateState {
            copy(
                isLoadingSavedList = false,
                alert = if (state.value.alert != BasketAlert.NoAlert) state.value.alert else null
            )
        }
        val job = savedListJob
        if (job != null) { job.cancel() }
        customerId().first()?.also { loadSavedList(it) }
    }

    /**
     * Text that does not parse as an Int, such as an empty field, discards the edit. A parsed
     * value is sent through changeQuantity.
     */
    fun submitEdit() {
        Logger.i(TAG, "submitEdit item: ${state.value.editedItem}")
        val item = getStateValue().editedItem ?: return
        when (val updatedQuantity = item.quantity.toIntOrNull()) {
            null -> updateState { copy(editedItem = null) }
            else -> changeQuantity(item, updatedQuantity)
        }
    }

    fun removeBasketItem(item: BasketItem) {
        Logger.i(TAG, "removeBasketItem item: $item")
        updateState { copy(isLoadingBasket = true) }
        val basketId = getStateValue().basket?.id ?: return

        // On success this records a removal of the item's full quantity, flagged false, unlike a
        // quantity decrease in changeQuantity, which is flagged true.
        launch { when (val result = removeItemFromBasket.execute(basketId, listOf(item.id))) {
            is ApiResult.Failure -> {
                Logger.e(TAG, "removeBasketItem failed ${result.error}")
                showAlert(BasketAlert.RemoveItemFailedAlert)
            }
            is ApiResult.Success -> {
                Logger.d(TAG, "removeBasketItem success")
                updateState {
                    copy(
                        isLoadingBasket = false,
                        editedItem = null,
                        reporting = ReportingEvent.ReportingEventRemoved(
                            item.quantity,
                            item.product,
                            false
                        )
                    )
                }
            }
        }}
    }

    /**
     * This needs both a loaded basket and a customer id; without either it returns before touching
     * State. It moves the product id and quantity to the saved list and shows an alert on success
     * and for each known error type. Any other error type gets no alert.
     */
    fun saveForLater(basketItem: BasketItem) {
        val basketId = state.value.basket?.id ?: return
        val customerId = state.value.customerId ?: return
        updateState { copy(isLoadingBasket = true, isLoadingSavedList = true) }
        launch {
            when (
                val result = moveToSaveForLater.execute(
                    basketId,
                    customerId,
                    basketItem.product.id,
                    basketItem.quantity
                )
            ) {
                is ApiResult.Failure -> {
                    Logger.e(TAG, "onSaveForLater error ${result.error}")
                    when (result.error) {
                        is SaveForLaterError.Failed
                        -> showAlert(BasketAlert.SaveForLaterFailedAlert)
                        // This branch shows the general error alert with the timed clear that
                        // showAlert applies.
                        SaveForLaterError.Other
                        -> showAlert(BasketAlert.ErrorAlert)
                        else -> {}
                    }
                }
                is ApiResult.Success -> showAlert(BasketAlert.SaveForLaterSuccessAlert)
            }
        }
    }

    /**
     * Sends the item id, the product id, the quantity and the first image URL, or null when there
     * are no images. Only the two known failure types produce an alert in this method.
     */
    fun addToBasket(basketItem: BasketItem) {
        val basketId = state.value.basket?.id ?: return
        val customerId = state.value.customerId ?: return
        updateState { copy(isLoadingBasket = true, isLoadingSavedList = true) }
        launch {
            when (val result =
                moveToBasket.execute(
                    basketId,
                    customerId,
                    basketItem.id,
                    basketItem.product.id,
                    basketItem.quantity,
                    basketItem.product.images.firstOrNull()?.url
                )
            ) {
                is ApiResult.Failure -> {
                    Logger.e(TAG, "onAddToBasket error ${result.error}")
                    when (result.error) {
                        is AddToBasketError.Failed
                        -> showAlert(BasketAlert.AddToBasketFailedAlert)
                        AddToBasketError.Other
                        -> showAlert(BasketAlert.ErrorAlert)
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

    fun removeSavedListItem(item: BasketItem) {
        Logger.i(TAG, "removeSavedListItem item: $item")
        state.value.basket?.id ?: return
        updateState { copy(isLoadingSavedList = true) }
        launch {
            // The use case takes a list, here holding just this item's id. On success, saved-list
            // loading and any edit are cleared.
            when (val result = removeFromSavedList.execute(listOf(item.id))) {
                is ApiResult.Failure -> {
                    Logger.e(TAG, "removeSavedListItem failed ${result.error}")
                    showAlert(BasketAlert.ErrorAlert)
                }
                is ApiResult.Success -> {
                    Logger.d(TAG, "removeSavedListItem success")
                    updateState {
                        copy(isLoadingSavedList = false, editedItem = null)
                    }
                }
            }
        }
    }

    /**
     * On success this only logs. isLoadingBasket is cleared by the next basket emission collected
     * in loadBasket, or by showAlert on failure.
     */
    fun deleteCoupon(code: String) {
        val basketId = state.value.basket?.id ?: return
        updateState { copy(isLoadingBasket = true) }
        launch {
            when (val result = removeCoupon.execute(basketId, code)) {
                is ApiResult.Failure -> {
                    Logger.e(TAG, "onDeleteCoupon error ${result.error}")
                    showAlert(BasketAlert.DeleteFailedAlert)
                }
                is ApiResult.Success -> {
                    Logger.i(TAG, "onDeleteCoupon success ${result.data}")
                }
            }
        }
    }

    /**
     * Follows the same flow as deleteCoupon, this time removing the basket's discount card.
     */
    fun deleteDiscountCard() {
        val basketId = state.value.basket?.id ?: return
        updateState { copy(isLoadingBasket = true) }
        launch {
            when (val result = removeDiscountCard.execute(basketId)) {
                is ApiResult.Failure -> {
                    Logger.e(TAG, "onDeleteDiscountCard error ${result.error}")
                    showAlert(BasketAlert.DeleteFailedAlert)
                }
                is ApiResult.Success -> {
                    Logger.i(TAG, "onDeleteDiscountCard success ${result.data}")
                }
            }
        }
    }

    @Suppress("ComplexCondition")
    fun onQuantityChange(item: BasketItem, quantity: String) {
        Logger.i(TAG, "onQuantityChange quantity: $quantity item: $item")
        // Non-digits are dropped and only the last three digits are kept. For example, "1a2b34"
        // becomes "1234" and then 234, and "007" becomes "7". Input with no digits stores an empty
        // string, which submitEdit treats as a cancel.
        val cleantext = quantity.filter { it.isDigit() }
        val newQuantity = cleantext.takeLast(3).toIntOrNull()?.takeIf { it >= 0 }?.toString().orEmpty()
        updateState { copy(editedItem = State.EditedItem(item, newQuantity)) }
    }

    /**
     * A fetch runs only when a basket is already loaded and no basket load is in progress.
     */
    fun loadBasketIfNeeded() = launch {
        if (!getStateValue().isLoadingBasket &&
            getStateValue().basket != null
        ) {
            getBasket.execute()
        }
    }

    /**
     * Uses the same guard for the saved list and additionally requires a customer id, which is
     * passed to the use case.
     */
    fun loadSavedListIfNeeded() = launch {
        val customerId = getStateValue().customerId
        if (!getStateValue().isLoadingSavedList &&
            getStateValue().savedList != null &&
            customerId != null
        ) {
            getSavedList.execute(customerId)
        }
    }

    /**
     * Each of these launches showAlert in its own coroutine, so the alert clears itself after the
     * delay without blocking the caller.
     */
    fun showFirstAlert() = launch {
        showAlert(BasketAlert.FirstAlert)
    }

    fun showSecondAlert() = launch {
        showAlert(BasketAlert.SecondAlert)
    }

    fun showThirdAlert() = launch {
        showAlert(BasketAlert.ThirdAlert)
    }

    /**
     * The config collector copies the bulk-delivery minimum into State, skipping values that
     * repeat the previous one.
     */
    init {
        collectInScope(
            getConfig.get(MINIMUM_ORDER_VALUE_FOR_BULK_DELIVERY, Long::class).distinctUntilChanged()
        ) {
            updateState { copy(minimumValueForBulkDelivery = it) }
        }
        // For each customer id, this cancels the saved-list job, resets the saved-list fields and
        // sets isLoggedIn from whether the id is null. distinctUntilChanged comes after those
        // steps, so only a changed id reaches loadSavedList, and a null id starts nothing.
        collectInScope(
            customerId().conflate()
                .onEach { savedListJob?.cancel() }
                .onEach { customerId ->
                    updateState {
                        copy(
                            isLoggedIn = customerId != null,
                            isLoadingSavedList = customerId != null,
                            savedListItems = ImmutableList(),
                            customerId = customerId
                        )
                    }
                }
                .distinctUntilChanged()
        ) { customerId ->
            customerId?.let { loadSavedList(it) }
        }
        // The basket id collector works the same way. It clears the alert, products, coupons,
        // promotions, both cards and the basket, and it marks loading only when an id is present.
        // A null id therefore leaves an empty basket that is not loading.
        collectInScope(
            basketId().conflate()
                .onEach { basketJob?.cancel() }
                .onEach { basketId ->
                    Logger.i(TAG, "Init basketId = $basketId")
                    updateState {
                        copy(
                            isLoadingBasket = basketId != null,
                            alert = null,
                            bannerProducts = ImmutableList(),
                            verifiedSellerProducts = ImmutableList(),
                            coupons = ImmutableList(),
                            promotions = ImmutableList(),
                            loyaltyCard = null,
                            discountCard = null,
                            basket =
                            null
                        )
                    }
                }
                .distinctUntilChanged()
        ) { basketId ->
            basketId?.let { loadBasket(it) }
        }
    }
}
