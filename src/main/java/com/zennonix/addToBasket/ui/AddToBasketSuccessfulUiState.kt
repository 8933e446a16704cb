/*
 * Postcode text with its validation selector and geocode flag; the defaults give the initial empty
 * state.
 */
package com.zennonix.addToBasket.ui

import com.velnerix.bbm.app.base.ViewStateSelector

data class AddToBasketSuccessfulUiState(
    val postcode: String? = null,
    val postcodeValidation: ViewStateSelector = ViewStateSelector.SecondState.INSTANCE3,
    val isGeoCodeValid: Boolean = false
)
