/*
 * Gson-mapped breadcrumb entry with an id, display name and SEO URL, each declared as a non-null
 * String.
 */
package com.velnerix.bbm.app.net.model.backend

import com.google.gson.annotations.SerializedName

data class BackendBreadCrumb(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("seoUrl")
    val seoUrl: String
)
