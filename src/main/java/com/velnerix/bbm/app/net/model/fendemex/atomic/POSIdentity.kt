/*
 * Wraps a single item identifier, serialized under the JSON key "POSItemID".
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

data class POSIdentity(
    @SerializedName("POSItemID") val posItemId: String,
)
