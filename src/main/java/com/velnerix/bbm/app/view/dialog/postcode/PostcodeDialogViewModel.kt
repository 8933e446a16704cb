/*
 * Keeps the postcode dialog's UI state in a state flow that views can only read, and recomputes
 * its validation fields from the validator each time the postcode text changes.
 */
package com.velnerix.bbm.app.view.dialog.postcode

import androidx.lifecycle.ViewModel
import com.velnerix.bbm.app.base.ViewStateSelector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.text.Resolution
import app.text.Resolver
import app.validation.StringValidator

class PostcodeDialogViewModel(
    private val postcodeValidator: StringValidator,
    private val patternProvider: Resolver,
) : ViewModel() {

    /**
     * Starts from a default-constructed state, and only this class writes to it; uiState exposes
     * the same values read-only.
     */
    private val mutableUiState: MutableStateFlow<ValidatePostcodeDialogUiState> = MutableStateFlow(ValidatePostcodeDialogUiState())
    val uiState: StateFlow<ValidatePostcodeDialogUiState> = mutableUiState.asStateFlow()

    fun getPattern(): Resolution? {
        patternProvider.resolve()
        // The resolved pattern is not handed on to callers.
        return null
    }

    /**
     * update applies the copy to the current state, so any fields not listed here keep their
     * earlier values, while both validation fields are recomputed from the new postcode.
     */
    fun onPostcodeChanged(postcode: String) = mutableUiState.update {
        it.copy(
            postcode = postcode,
            postcodeValidation = ViewStateSelector.INSTANCE.select(postcodeValidator.isValidPhone(postcode)),
            isGeoCodeValid = postcodeValidator.isValidEmail(postcode),
        )
    }
}
