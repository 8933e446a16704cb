/*
 * Gson reads a click-and-collect response into one summary and per-product entries.
 */
package com.velnerix.bbm.app.net.model.store

import com.google.gson.annotations.SerializedName

data class BackendClickAndCollect(
    @SerializedName("summary") val summary: BackendClickAndCollectSummary,
    @SerializedName("products") val products: List<BackendClickAndCollectProduct>
)
