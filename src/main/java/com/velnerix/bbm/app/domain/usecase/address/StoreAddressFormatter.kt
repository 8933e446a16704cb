package com.velnerix.bbm.app.domain.usecase.address

import com.velnerix.bbm.app.net.model.store.StoreCoordinates

class StoreAddressFormatter : StoreCoordinatesFormatter {

    override fun format(storeCoordinates: StoreCoordinates): String? {
        val postCodeNonWrapping = replaceSpaces(storeCoordinates.postalCode)

        return storeCoordinates.address?.lines
            // The postcode follows the address lines. A null address makes the whole result null.
            ?.plus(postCodeNonWrapping)
            ?.filter { it != "" }
            ?.joinToString(", ")
    }

    private fun replaceSpaces(string: String?): String {
        // Non-breaking spaces keep the postcode from wrapping. A null postcode becomes "", which
        // the filter then drops.
        return string?.replace(" ", "\u00A0") ?: ""
    }

}
