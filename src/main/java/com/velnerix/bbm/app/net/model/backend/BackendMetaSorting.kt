/*
 * Gson model for one sorting option, mapping its name, selected flag and value from JSON.
 */
package com.velnerix.bbm.app.net.model.backend

import com.google.gson.annotations.SerializedName

data class BackendMetaSorting(
    @SerializedName("name") val name: String,
    @SerializedName("selected") val selected: Boolean,
    @SerializedName("value") val value: String
)
