/*
 * Holds fulfilment attributes that Gson parses from JSON: click-and-collect, home delivery and
 * in-store data plus an EAN string, all nullable.
 */
package com.velnerix.bbm.app.net.model.fulfilment

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.product.BackendDeliveryMethod
import com.velnerix.bbm.app.net.model.product.ClickCollectBackendDeliveryMethods
import com.velnerix.bbm.app.net.model.product.InStore

/**
 * Each SerializedName fixes the JSON key, so renaming a Kotlin property does not change how the
 * JSON parses.
 */
data class Attributes(
    @SerializedName("clickAndCollect")
    val clickAndCollect: ClickCollectBackendDeliveryMethods?,
    @SerializedName("homeDelivery")
    val homeDelivery: BackendDeliveryMethod?,
    @SerializedName("inStore")
    val inStore: InStore?,
    @SerializedName("ean")
    val ean: String?
)
