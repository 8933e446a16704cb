/*
 * Gson model pairing a page type string with an optional URL.
 */
package com.velnerix.bbm.app.net.model.backend

import com.google.gson.annotations.SerializedName

data class BackendPage(
    @SerializedName("type") val type: String,
    @SerializedName("url") val url: String?
)
