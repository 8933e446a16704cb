/*
 * Holds an immutable snapshot of the basket fulfilment screen. Each with-method returns a copy
 * that changes only the fields it names.
 */
package com.velnerix.bbm.basketfulfilment.basket

import com.velnerix.bbm.app.domain.model.basketfulfilment.BasketFulfilment
import com.velnerix.bbm.app.domain.model.basketfulfilment.FulfilmentPreferences
import addresses.MyAddressesErrorState

internal data class BasketFulfilmentUiState(
    val basketFulfilment: BasketFulfilment? = null,
    val fulfilmentPreferences: FulfilmentPreferences? = null,
    val shouldDisplayPostcodeDialog: Boolean = false,
    val isLoading: Boolean = false,
    val error: MyAddressesErrorState? = null,
) {

    /**
     * Clearing the error stops the fragment from handling a stale error again while loading.
     */
    fun withLoading(): BasketFulfilmentUiState = copy(isLoading = true, error = null)

    /**
     * The previous fulfilment and preferences are kept, so the list stays filled.
     */
    fun withError(error: MyAddressesErrorState): BasketFulfilmentUiState = copy(
        isLoading = false,
        error = error,
    )

    /**
     * The error field is not reset here, so only withLoading clears an earlier error.
     */
    fun withFulfilment(
        basketFulfilment: BasketFulfilment,
        fulfilmentPreferences: FulfilmentPreferences,
        shouldDisplayPostcodeDialog: Boolean,
    ): BasketFulfilmentUiState = copy(
        basketFulfilment = basketFulfilment,
        fulfilmentPreferences = fulfilmentPreferences,
        shouldDisplayPostcodeDialog = shouldDisplayPostcodeDialog,
        isLoading = false,
    )

    /**
     * Only the flag changes, and loading and error stay as they were.
     */
    fun withPostcodeDialog(shouldDisplayPostcodeDialog: Boolean): BasketFulfilmentUiState = copy(
        shouldDisplayPostcodeDialog = shouldDisplayPostcodeDialog,
    )
}
