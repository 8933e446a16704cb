/*
 * Holds the three optional fulfilment options that Gson reads from an item's attributes object.
 * Any key missing from the JSON leaves its field null, so readers must check each field before
 * use.
 */
package com.velnerix.bbm.app.net.model.fulfilment

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.product.BackendDeliveryMethod
import com.velnerix.bbm.app.net.model.product.ClickCollectBackendDeliveryMethods
import com.velnerix.bbm.app.net.model.product.InStore

data class FulfilmentAttributes constructor(
    @SerializedName("clickAndCollect") val clickAndCollect: ClickCollectBackendDeliveryMethods?,
    @SerializedName("homeDelivery") val homeDelivery: BackendDeliveryMethod?,
    @SerializedName("inStore") val inStore: InStore?
)
