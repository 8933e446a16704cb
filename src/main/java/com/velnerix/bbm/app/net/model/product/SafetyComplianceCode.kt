/*
 * Gson maps the JSON keys code and documentUrl here; both may be null.
 */
package com.velnerix.bbm.app.net.model.product

import com.google.gson.annotations.SerializedName

data class SafetyComplianceCode(
    @SerializedName("code")
    val code: String?,
    @SerializedName("documentUrl")
    val documentUrl: String?
)
