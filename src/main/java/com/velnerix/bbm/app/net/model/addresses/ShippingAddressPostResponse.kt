/*
 * Gson fills data from the JSON "data" key, and code outside the class can only read it.
 */
package com.velnerix.bbm.app.net.model.addresses

import com.google.gson.annotations.SerializedName

class ShippingAddressPostResponse {

    @SerializedName("data")
    var data: ShippingAddressModel? = null
        private set

}
