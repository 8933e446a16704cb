/*
 * Gson model for a response carrying one optional shipping address.
 */
package com.velnerix.bbm.app.net.model.addresses

import com.google.gson.annotations.SerializedName

class ShippingAddressResponse(
    @SerializedName("data")
    val data: ShippingAddressModel? = null
)
