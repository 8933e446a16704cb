/*
 * Checks whether a postcode is served, either from text the user types or from a reverse lookup of
 * the device location. onLocationChanged starts fetchAddress, which fills the postcode from the
 * location and enables submit when an address comes back. checkPostcode validates the postcode,
 * resolves it to a location, and saves and returns the resolved value, or returns null. The shared
 * addressJob holds the running reverse lookup. Starting a new lookup, checking, or dismissing an
 * error cancels it, so a late address cannot overwrite the current input. UI state lives in a
 * Compose mutable state that is exposed read-only.
 */
package com.velnerix.products.details.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import com.velnerix.argument
import com.velnerix.domain.Location
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import lf.ApiError
import mf.ValidatePostcodeUseCase
import ne.ImmutableList
import og.SetPostcodeUseCase
import te.ApiResult
import zf.GetLocationByPostcodeUseCase
import zf.GetPostcodeByLocationUseCase

class CheckAvailabilityViewModel(
    args: Map<String, *>,
    private val getLocationByPostcode: GetLocationByPostcodeUseCase,
    private val getPostcodeByLocation: GetPostcodeByLocationUseCase,
    private val validatePostcode: ValidatePostcodeUseCase,
    private val setPostcode: SetPostcodeUseCase,
) : ViewModel() {

    /**
     * Key object used to read the initial isInputEnabled value from args.
     */
    object Shared

    private var state = mutableStateOf(
        CheckAvailabilityState(isInputEnabled = args.argument(Shared)),
    )

    /**
     * Read-only delegate, so Compose readers recompose when state.value is replaced.
     */
    val uiState: CheckAvailabilityState by state

    private fun fetchAddress(location: Location) {
        // Stored so that later calls can cancel this lookup before it writes its result.
        addressJob = launch {
            // Stops at once if the job was cancelled before it started running.
            ensureActive()
            // Submit stays disabled until the lookup produces a usable address.
            state.value = state.value.copy(isSubmitEnabled = false)

            when (val result = getPostcodeByLocation(location, allowedCountryCodes)) {
                is ApiResult.Success -> {
                    val address = result.data
                    // Checked again after the suspending call, so a cancelled lookup does not
                    // overwrite the postcode.
                    ensureActive()

                    val formattedAddress = address.formattedAddress
                    // An empty formatted address counts as an address error, and submit stays
                    // disabled.
                    if (formattedAddress.isEmpty()) {
                        Logger.info(TAG, "Received empty address")
                        state.value = state.value.copy(
                            postcode = formattedAddress,
                            hasAddressError = true,
                            isSubmitEnabled = false,
                        )
                    } else {
                        state.value = state.value.copy(
                            postcode = formattedAddress,
                            isSubmitEnabled = true,
                        )
                    }
                }

                is ApiResult.Failure -> {
                    val error = result.error
                    ensureActive()
                    Logger.error(TAG, error, "Failed to get address")
                    // This local shadows the property, so the write below has to name the outer
                    // state explicitly.
                    val state = state.value
                    this@CheckAvailabilityViewModel.state.value = state.copy(
                        postcode = state.postcode,
                        hasAddressError = true,
                        isSubmitEnabled = false,
                    )
                }
            }
        }
    }

    suspend fun checkPostcode(): String? {
        // Cancels any reverse lookup so it cannot replace the postcode while it is being checked.
        addressJob?.cancel()
        state.value = state.value.copy(isLoading = true, hasNetworkError = false)

        val postcode = state.value.postcode

        // An invalid postcode skips the network call, clears isTouched, and returns null.
        if (validatePostcode(postcode)) {
            state.value = state.value.copy(isLoading = true, isTouched = true)

            return when (val result = getLocationByPostcode(postcode, allowedCountryCodes)) {
                is ApiResult.Success -> {
                    // The postcode returned by the lookup replaces the typed text and is what gets
                    // saved and returned.
                    val successfulPostcode = result.data.value
                    state.value = state.value.copy(
                        postcode = successfulPostcode,
                        isLoading = false,
                        showValidation = true,
                    )

                    Logger.info(TAG, "Saving postcode ($successfulPostcode) in local storage.")
                    // The postcode is persisted only after a successful lookup.
                    setPostcode(successfulPostcode)

                    successfulPostcode
                }

                is ApiResult.Failure -> {
                    val error = result.error
                    // Network errors keep validation visible and raise the network flag; other
                    // failures hide validation and clear that flag.
                    if (error is ApiError.NetworkError) {
                        state.value = state.value.copy(
                            isLoading = false,
                            showValidation = true,
                            hasNetworkError = true,
                        )
                    } else {
                        state.value = state.value.copy(
                            isLoading = false,
                            showValidation = false,
                            hasNetworkError = false,
                        )
                    }

                    null
                }
            }
        } else {
            state.value = state.value.copy(isTouched = false, isLoading = false)

            return null
        }
    }

    /**
     * Input and submit are enabled or disabled together.
     */
    fun setInputEnabled(enabled: Boolean) {
        state.value = state.value.copy(isInputEnabled = enabled, isSubmitEnabled = enabled)
    }

    fun onLocationChanged(location: Location) {
        Logger.info(
            TAG,
            "Current location is: " +
                "(${location.latitude}, ${location.longitude})",
        )

        // Cancels the previous lookup so only the newest location can set the postcode.
        addressJob?.cancel()
        state.value = state.value.copy(
            isInputEnabled = true,
            canDismiss = false,
        )

        fetchAddress(location)
    }

    /**
     * Any edit clears both error flags and marks the field touched, so validation shows for the
     * new text.
     */
    fun onPostcodeChanged(value: String) {
        state.value = state.value.copy(
            postcode = value,
            isTouched = true,
            showValidation = true,
            hasNetworkError = false,
            hasAddressError = false,
        )
    }

    fun dismissError() {
        // Ignored while a check is loading. Otherwise it clears the errors, and submit becomes
        // enabled only when canDismiss is true.
        if (!uiState.isLoading) {
            addressJob?.cancel()
            state.value = state.value.copy(
                hasNetworkError = false,
                hasAddressError = false,
                canDismiss = state.value.canDismiss,
                isSubmitEnabled = state.value.canDismiss,
            )
        }
    }

    companion object {
        private const val TAG = "CheckAvailabilityViewModel"

        // Country codes passed to the postcode and location lookups.
        private val allowedCountryCodes =
            ImmutableList(listOf("gb", "im", "gg", "je", "ie"))
    }

    /**
     * Holds the running reverse lookup; it is null until the first location arrives.
     */
    private var addressJob: Job? = null
}
