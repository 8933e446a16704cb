/*
 * Holds the barcode validation reply read from the "ValidatorResponse" key. Every field of the
 * inner response is nullable, so callers must null-check each one before use.
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.fendemex.atomic.BusinessError

data class ValidateBarcodeResponse(
    @SerializedName("ValidatorResponse")
    val validatorResponse: ValidatorResponse
) {
    /**
     * Unlike its siblings, value is keyed in lowercase "value", so only JSON using that exact
     * casing fills it.
     */
    data class ValidatorResponse(
        @SerializedName("Type")
        val type: String?,
        @SerializedName("SubType")
        val subType: String?,
        @SerializedName("value")
        val value: String?,
        @SerializedName("AdditionalInfo")
        val additionalInfo: AdditionalInfo?,
        @SerializedName("BusinessError")
        val businessError: ArrayList<BusinessError>?
    )

    data class AdditionalInfo(
        @SerializedName("BARCODE_STRING")
        val barcodeString: String
    )
}
