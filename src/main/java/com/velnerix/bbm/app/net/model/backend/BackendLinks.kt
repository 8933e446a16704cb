/*
 * Gson-mapped link block that holds only an optional self URL string.
 */
package com.velnerix.bbm.app.net.model.backend

import com.google.gson.annotations.SerializedName

data class BackendLinks(
    @SerializedName("self")
    val self: String?
)
