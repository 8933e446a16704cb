/*
 * Gson maps a store record of this shape: a type string, a numeric id, and attributes holding the
 * store's name, its store type and an optional click-and-collect block of three flags.
 */
package com.velnerix.bbm.app.net.model.backend

import com.google.gson.annotations.SerializedName

data class BackendStoreMetaV2(
    @SerializedName("type") val type: String,
    @SerializedName("id") val id: Int,
    @SerializedName("attributes") val attributes: Attributes
) {
    data class Attributes(
        @SerializedName("clickAndCollect") val clickAndCollect: BackendStoreClickAndCollect?,
        @SerializedName("name") val name: String,
        @SerializedName("storeType") val storeType: String
    ) {
        /**
         * Exists only when clickAndCollect is non-null; each flag is a plain non-null Boolean.
         */
        data class BackendStoreClickAndCollect(
            @SerializedName("nextDay") val nextDay: Boolean,
            @SerializedName("sameDay") val sameDay: Boolean,
            @SerializedName("trainingReadyStore") val trainingReadyStore: Boolean
        )
    }
}
