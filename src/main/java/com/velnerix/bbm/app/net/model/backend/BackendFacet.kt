/*
 * Gson-mapped facet from the backend with a count, id, name, selection flag and numeric range.
 */
package com.velnerix.bbm.app.net.model.backend

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so any JSON key may be absent and callers must check for null.
 */
data class BackendFacet(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("selected")
    val isSelected: Boolean?,
    @SerializedName("range")
    val range: BackendRangeImpl?
)
