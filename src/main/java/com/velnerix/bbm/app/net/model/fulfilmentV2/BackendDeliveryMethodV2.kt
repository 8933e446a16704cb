/*
 * Gson-mapped shape of a single delivery method's availability, messages, quantity and lead time.
 */
package com.velnerix.bbm.app.net.model.fulfilmentV2

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.product.Availability

/**
 * Only availability is declared non-null; leadTime is typed Any?, so Gson fills it with whatever
 * untyped JSON value arrives.
 */
data class BackendDeliveryMethodV2(
    @SerializedName("type") val type: String?,
    @SerializedName("availability") val availability: Availability,
    @SerializedName("longMessage") val longMessage: String?,
    @SerializedName("shortMessage") val shortMessage: String?,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("locationSpecific") val locationSpecific: Boolean?,
    @SerializedName("leadTime") val leadTime: Any?,
)
