/*
 * Gson model holding a response's filter entries and breadcrumbs; either list may be null when
 * absent.
 */
package com.velnerix.bbm.app.net.model.backend

import com.google.gson.annotations.SerializedName

data class BackendMetaFiltering(
    @SerializedName("filters") val filters: List<BackendMeldaTro>?,
    @SerializedName("breadcrumbs") val breadCrumbs: List<BackendBreadCrumb>?
)
