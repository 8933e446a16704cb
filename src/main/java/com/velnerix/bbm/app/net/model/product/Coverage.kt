/*
 * Gson reads coverage as two nullable strings, "value" and "uom", kept apart.
 */
package com.velnerix.bbm.app.net.model.product

import com.google.gson.annotations.SerializedName

data class Coverage(
        @SerializedName("value")
        val value: String?,
        @SerializedName("uom")
        val uom: String?
)
