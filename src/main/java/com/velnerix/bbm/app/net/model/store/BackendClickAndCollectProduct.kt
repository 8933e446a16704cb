/*
 * Describes one product in a click-and-collect response; the nullable fulfilment centre comes from
 * the JSON key "shippingMethodClickAndCollectFulfilmentCentre" and stays null when that key is
 * absent.
 */
package com.velnerix.bbm.app.net.model.store

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.product.Availability
import com.velnerix.bbm.app.net.model.product.ClickCollectBackendFulfilmentCenter

data class BackendClickAndCollectProduct(
    @SerializedName("availability") val availability: Availability,
    @SerializedName("name") val name: String,
    @SerializedName("ean") val ean: String,
    @SerializedName("clickAndCollectType") val clickAndCollectType: ClickCollectType,
    @SerializedName("shippingMethodClickAndCollectFulfilmentCentre") val clickCollectFulfilmentCenter: ClickCollectBackendFulfilmentCenter?
) {
    /**
     * Gson matches the JSON strings "SameDay" and "NextDay" to these constants; any other string
     * yields null.
     */
    enum class ClickCollectType {
        @SerializedName("SameDay") SAME_DAY,
        @SerializedName("NextDay") NEXT_DAY
    }
}
