/*
 * Gson-mapped fulfilment item carrying an id, a type and one delivery method per channel, with the
 * EAN exposed from its nested attributes.
 */
package com.velnerix.bbm.app.net.model.fulfilmentV2

import com.google.gson.annotations.SerializedName

data class FulfilmentItemV2(
    @SerializedName("type") val type: String?,

    @SerializedName("id") val id: String?,

    @SerializedName("attributes") val attributes: Attributes?,
) {
    data class Attributes(
        @SerializedName("homeDelivery") val homeDelivery: BackendDeliveryMethodV2?,
        @SerializedName("clickAndCollectStorePick") val clickAndCollectStorePick: BackendDeliveryMethodV2?,
        @SerializedName("clickAndCollectWarehousePick") val clickAndCollectWarehousePick: BackendDeliveryMethodV2?,
        @SerializedName("ean") val ean: String?,
    )

    /**
     * Gives an empty string when attributes or ean is null, so callers never receive null.
     */
    val ean get() = this.attributes?.ean ?: ""
}
