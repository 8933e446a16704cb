/*
 * Keeps the postcode entry state for an availability check and turns store lookup results into UI
 * output. onPostcodeChanged writes each edit into uiState, and savePostcode hands the stored
 * postcode to the use case with this ViewModel as the callback. Results come back through
 * onAvailabilityLoaded, which pushes the store id onto storeIdFlow, or through onNoStoresFound and
 * onLoadFailed, which each set a different errorMessage resource. onCleared cancels the use case
 * before teardown.
 */
package com.zennonix.checkAvailability

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.text.Resolution
import app.text.Resolver
import app.validation.StringValidator
import bbm.checkAvailability.R
import com.velnerix.bbm.app.base.ViewStateSelector
import com.velnerix.bbm.app.domain.usecase.availability.store.StoreAvailabilityUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PostCodeAvailabilityViewModel(
    private val postcodeValidator: StringValidator,
    private val patternProvider: Resolver,
    private val savePostCodeUseCase: StoreAvailabilityUseCase
) : ViewModel() , StoreAvailabilityUseCase.StoreAvailabilityCallback {

    private val uiState = MutableStateFlow(PostCodeAvailabilityUiState())
    val uiStateFlow: StateFlow<PostCodeAvailabilityUiState> = uiState.asStateFlow()

    /**
     * With no replay or buffer, an id emitted while nothing collects is dropped, and emit suspends
     * until the current collectors take it.
     */
    private val storeIdChannel: MutableSharedFlow<String> = MutableSharedFlow()
    val storeIdFlow: SharedFlow<String> = storeIdChannel.asSharedFlow()
    override fun onAvailabilityLoaded(storeId: String) {
        // emit suspends, so it runs in viewModelScope, which cancels it once the ViewModel is
        // cleared.
        viewModelScope.launch{
            storeIdChannel.emit(storeId)
        }
    }

    // Queries the pattern provider but always yields no pattern
    fun getPattern(): Resolution? {
        patternProvider.resolve()
        return null
    }

    override fun onNoStoresFound() {
        uiState.update { state ->
            state.copy(errorMessage = R.string.titleCheckAvailability)
        }
    }

    fun savePostcode() {
        // A null postcode is sent as an empty string.
        savePostCodeUseCase.fetchStoreAvailability(uiState.value.postcode.orEmpty(),this)
    }

    fun onPostcodeChanged(postCode: String) {
        // errorMessage is not reset here, so an earlier error stays set after the text changes.
        uiState.update { state ->
            state.copy(
                postcode = postCode,
                postcodeValidation = ViewStateSelector.INSTANCE.select(postcodeValidator.isValidPhone(postCode)),
                isGeoCodeValid = postcodeValidator.isValidEmail(postCode)
            )
        }
    }

    override fun onCleared() {
        savePostCodeUseCase.cancel()
        super.onCleared()
    }

    override fun onLoadFailed() {
        uiState.update { state ->
            state.copy(errorMessage = R.string.messageCheckAvailability)
        }
    }
}
