/*
 * Postcode screen state that PostCodeAvailabilityViewModel replaces via copy; errorMessage holds a
 * string resource id, and null means no error is set.
 */
package com.zennonix.checkAvailability

import androidx.annotation.StringRes
import com.velnerix.bbm.app.base.ViewStateSelector

data class PostCodeAvailabilityUiState(
    val postcode: String? = null,
    val postcodeValidation: ViewStateSelector = ViewStateSelector.SecondState.INSTANCE3,
    val isGeoCodeValid: Boolean = false,
    @StringRes val errorMessage: Int? = null
)
