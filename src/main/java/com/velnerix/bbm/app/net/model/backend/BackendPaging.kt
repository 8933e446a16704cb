/*
 * Gson model for the paging counters of a result list.
 */
package com.velnerix.bbm.app.net.model.backend

import com.google.gson.annotations.SerializedName

data class BackendPaging(
    @SerializedName("totalResults") val totalResults: Int,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("currentPage") val currentPage: Int,
    @SerializedName("nextPage") val nextPage: Int
) {
    /**
     * A nextPage of zero or below means there is no further page, so 0 gives false and 3 gives
     * true.
     */
    fun hasNextPage() = nextPage > 0
}
