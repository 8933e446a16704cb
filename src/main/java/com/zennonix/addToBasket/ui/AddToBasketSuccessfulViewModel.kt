package com.zennonix.addToBasket.ui

import androidx.lifecycle.ViewModel
import app.storage.PreferencesManager
import app.validation.StringValidator
import com.velnerix.bbm.app.base.ViewStateSelector
import com.velnerix.bbm.app.domain.model.basket.AddToBasketSuccessfulModel
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The "added to basket" sheet's postcode block: the typed postcode is checked as the postcode
 * dialog checks it (the pattern, and a length the geocoder can place), and a postcode that passes
 * both becomes the delivery postcode the product page reads once the sheet is dismissed.
 */
class AddToBasketSuccessfulViewModel(
    private val postcodeValidator: StringValidator,
    private val preferencesManager: PreferencesManager,
    private val featureFlagRepository: FeatureFlagRepository,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(AddToBasketSuccessfulUiState())
    val uiState: StateFlow<AddToBasketSuccessfulUiState> = mutableUiState.asStateFlow()

    /** The block shows when the add asked for a postcode and the block is switched on. */
    fun isPostcodeBlockShown(model: AddToBasketSuccessfulModel): Boolean =
        model.shouldShowPostCode && featureFlagRepository.isEnabled(FeatureFlag.AddToBasketPostCodeBlock)

    fun onPostcodeChanged(postcode: String) = mutableUiState.update {
        it.copy(
            postcode = postcode,
            postcodeValidation = ViewStateSelector.INSTANCE.select(postcodeValidator.isValidPhone(postcode)),
            isGeoCodeValid = postcodeValidator.isValidEmail(postcode),
        )
    }

    /** Saves the postcode when it passes both checks; false leaves everything as it was. */
    fun savePostcode(): Boolean {
        val state = uiState.value
        val postcode = state.postcode
        if (postcode == null || state.postcodeValidation !is ViewStateSelector.ThirdState || !state.isGeoCodeValid) {
            return false
        }
        preferencesManager.setPostcode(postcode.trim())
        return true
    }
}
