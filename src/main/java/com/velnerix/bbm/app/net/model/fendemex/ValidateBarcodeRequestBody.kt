/*
 * Builds the JSON body for barcode validation. The factory wraps a scanned EAN string and a store
 * id in a ValidatorRequest under the "ValidatorRequest" key.
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName

data class ValidateBarcodeRequestBody(
    @SerializedName("ValidatorRequest")
    val validatorRequest: ValidatorRequest
) {
    data class ValidatorRequest(
        @SerializedName("Value")
        val value: String,
        @SerializedName("BusinessUnitID")
        val businessUnitId: String,
        @SerializedName("Context")
        val context: String
    )

    companion object {
        private const val CONTEXT_VALUE = "Basket"

        /**
         * Callers supply only the barcode and the store, so every body built here has context set
         * to CONTEXT_VALUE. The constructor still accepts any context.
         */
        fun create(eanStringValue: String, sngStoreId: String): ValidateBarcodeRequestBody =
            ValidateBarcodeRequestBody(
                validatorRequest = ValidatorRequest(
                    value = eanStringValue,
                    businessUnitId = sngStoreId,
                    context = CONTEXT_VALUE
                )
            )
    }
}
