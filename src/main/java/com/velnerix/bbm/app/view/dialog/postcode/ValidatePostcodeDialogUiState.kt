/*
 * View state for the postcode dialog. By default there is no postcode, validation is SecondState
 * and the geocode is invalid, so confirm starts disabled.
 */
package com.velnerix.bbm.app.view.dialog.postcode

import com.velnerix.bbm.app.base.ViewStateSelector

data class ValidatePostcodeDialogUiState(
    val postcode: String? = null,
    val postcodeValidation: ViewStateSelector = ViewStateSelector.SecondState.INSTANCE3,
    val isGeoCodeValid: Boolean = false,
)
