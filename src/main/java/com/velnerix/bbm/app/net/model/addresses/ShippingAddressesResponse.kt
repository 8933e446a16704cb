/*
 * Gson model for a response holding a nullable list of shipping addresses.
 */
package com.velnerix.bbm.app.net.model.addresses

import com.google.gson.annotations.SerializedName

data class ShippingAddressesResponse(
    @SerializedName("data")
    var data: List<ShippingAddressModel>?
)
