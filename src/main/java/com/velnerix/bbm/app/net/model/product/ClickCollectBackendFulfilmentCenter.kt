/*
 * Gson maps a fulfilment centre entry: availability, a required short message, and a long message
 * and lead time that may be null.
 */
package com.velnerix.bbm.app.net.model.product

import com.google.gson.annotations.SerializedName

data class ClickCollectBackendFulfilmentCenter(
        @SerializedName("availability")
        val availability: Availability,
        @SerializedName("shortMessage")
        val shortMessage: String,
        @SerializedName("longMessage")
        val longMessage: String?,
        @SerializedName("leadTime")
        val leadTime: Int?
)
