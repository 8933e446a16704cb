/*
 * Builds the Gson-serialized request body for deleting a shipping address. create wraps a single
 * id in a one-element data list, and each entry carries a fixed type value.
 */
package com.velnerix.bbm.app.net.model.addresses

import com.google.gson.annotations.SerializedName

data class DeleteShippingAddressRequestBody(
    @SerializedName("data") val data: List<Data>
) {
    companion object {
        fun create(addressId: String): DeleteShippingAddressRequestBody {
            return DeleteShippingAddressRequestBody(
                listOf(
                    Data(addressId)
                )
            )
        }
    }

    data class Data(
        @SerializedName("id") val id: String
    ) {
        /**
         * Declared in the class body rather than the constructor, so it stays out of equals,
         * hashCode and copy.
         */
        @SerializedName("type") val type: String = "shippingAddress"
    }
}
