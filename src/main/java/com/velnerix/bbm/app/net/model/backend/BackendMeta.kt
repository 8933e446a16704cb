/*
 * Gson-mapped metadata block of a backend listing response. It carries paging, filtering, sorting
 * options, page details, stats, a display name, a search term and a category. Only isCategory is
 * non-null, and every other field may be absent from the JSON.
 */
package com.velnerix.bbm.app.net.model.backend

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.categories.ChannelCategory

/**
 * The JSON key page fills backendPage, and wcmsOutputCategory is read straight into the
 * ChannelCategory type.
 */
data class BackendMeta(
    @SerializedName("paging")
    val paging: BackendPaging?,
    @SerializedName("filtering")
    val filtering: BackendMetaFiltering?,
    @SerializedName("isCategory")
    val isCategory: Boolean,
    @SerializedName("sorting")
    val sorting: List<BackendMetaSorting>?,
    @SerializedName("productListerFilterState")
    val productListerFilterState: String?,
    @SerializedName("htmlContentPath")
    val htmlContentPath: String?,
    @SerializedName("page")
    val backendPage: BackendPage?,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("stats")
    val stats: BackendStats?,
    @SerializedName("wcmsOutputCategory")
    val wcmsOutputCategory: ChannelCategory?,
    @SerializedName("searchTerm")
    val searchTerm: String?
)
