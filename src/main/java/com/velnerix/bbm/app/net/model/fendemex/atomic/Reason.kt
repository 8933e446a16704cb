/*
 * Gson model of a reason code with optional description, name and priority.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

/**
 * Only value is required when built in Kotlin; the other three default to null.
 */
data class Reason(
        @SerializedName("value") val value: String,
        @SerializedName("Description") val description: String? = null,
        @SerializedName("Name") val name: String? = null,
        @SerializedName("Priority") val priority: Int? = null
)
