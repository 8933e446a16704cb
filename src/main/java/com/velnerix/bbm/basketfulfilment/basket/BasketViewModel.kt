/*
 * Drives the basket fulfilment screen. loadBasketFulfilment reads the fulfilment preferences and
 * the basket fulfilment, then publishes them through the read-only state flow, together with a
 * flag that says whether to show the postcode dialog. savePostcode stores a store for the postcode
 * and then reloads. The click and dismiss handlers only set that flag. All launched work shares
 * one exception handler, so state moves from loading to either fulfilment or error.
 */
package com.velnerix.bbm.basketfulfilment.basket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velnerix.bbm.app.domain.usecase.basketfulfilment.FulfilmentEnabledUseCase
import com.velnerix.bbm.app.domain.usecase.basketfulfilment.GetFulfilmentPreferencesUseCase
import com.velnerix.bbm.app.domain.usecase.basketfulfilment.IsAuthenticatedUseCase
import com.velnerix.bbm.app.domain.usecase.basketfulfilment.LoadBasketFulfilmentUseCase
import com.velnerix.bbm.app.domain.usecase.basketfulfilment.SaveRenraRoUseCase
import com.velnerix.bbm.app.view.dialog.postcode.ValidatePostcodeDialogModel
import com.velnerix.bbm.basket.fulfilment.R
import addresses.ErrorMapper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class BasketViewModel(
    private val getBasketFulfilmentUseCase: LoadBasketFulfilmentUseCase,
    private val getPreferencesUseCase: GetFulfilmentPreferencesUseCase,
    private val getDisplayedUseCase: IsAuthenticatedUseCase,
    private val saveDeliveryPostcodeUseCase: SaveRenraRoUseCase,
    private val saveDisplayedUseCase: FulfilmentEnabledUseCase,
) : ViewModel() {

    /**
     * Starts in loading, so the screen shows progress before the first load. Every change goes
     * through update, which applies the transform to the current value atomically.
     */
    private val mutableState = MutableStateFlow(BasketFulfilmentUiState().withLoading())

    val state = mutableState.asStateFlow()

    internal fun createPostcodeDialog() = ValidatePostcodeDialogModel(
        header = R.string.bbm_fulfilment_postcode_dialog_title,
        button = R.string.bbm_fulfilment_postcode_dialog_cta,
        message = R.string.bbm_fulfilment_postcode_dialog_header,
    )

    /**
     * Passed as the context to each launch below. An uncaught exception in that work is handled
     * here and becomes an error state through ErrorMapper.
     */
    private val scope = ExceptionHandler(CoroutineExceptionHandler)

    // Maps any failure of the launched work into an error state
    private inner class ExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            mutableState.update { it.withError(ErrorMapper.mapToErrorType(exception)) }
        }
    }

    internal fun loadBasketFulfilment() = viewModelScope.launch(context = scope) {
        mutableState.update { state -> state.withLoading() }

        val preferences = getPreferencesUseCase.getFulfilmentPreferences()
        val fulfilment = getBasketFulfilmentUseCase.load()
        // The dialog is wanted only for a signed-out user with no saved delivery postcode, no
        // preferred store and at least one basket item. For example, a signed-out user with no
        // preferences and an empty basket gives false.
        val shouldDisplayPostcodeDialog =
            getDisplayedUseCase.isAuthenticated().not() &&
                preferences.deliveryPostcode == null &&
                preferences.preferredStoreName == null &&
                fulfilment.items.isNotEmpty()

        mutableState.update { state ->
            state.withFulfilment(fulfilment, preferences, shouldDisplayPostcodeDialog)
        }
    }

    internal fun onPreferredStoreClick() {
        mutableState.update { state ->
            state.withPostcodeDialog(true)
        }
    }

    internal fun onDismiss() {
    }

    internal fun savePostcode(postcode: String) {
        mutableState.update { state ->
            state.withLoading()
        }

        viewModelScope.launch(context = scope) {
            saveDeliveryPostcodeUseCase.saveStoreForPostcode(postcode)
            // This starts a separate coroutine in viewModelScope, so the reload begins only after
            // saveStoreForPostcode returns. A failed save skips the reload and sets the error
            // state.
            loadBasketFulfilment()
        }
    }

    internal fun onPostcodeDialogDismissed() {
        mutableState.update { state ->
            state.withPostcodeDialog(false)
        }
        saveDisplayedUseCase.setFulfilmentEnabled(true)
    }
}
