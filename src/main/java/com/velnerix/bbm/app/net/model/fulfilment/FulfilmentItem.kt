/*
 * Gson target for one fulfilment entry, with its JSON attributes object read into
 * FulfilmentAttributes; every field may be null.
 */
package com.velnerix.bbm.app.net.model.fulfilment

import com.google.gson.annotations.SerializedName

class FulfilmentItem constructor(
    @SerializedName("type") val type: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("attributes") val fulfilmentAttributes: FulfilmentAttributes?
)
