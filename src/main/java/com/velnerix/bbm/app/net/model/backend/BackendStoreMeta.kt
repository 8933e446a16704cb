/*
 * Nested Gson models for store metadata: an optional store with id, name and click-and-collect
 * settings, where the store and most of its fields may be null.
 */
package com.velnerix.bbm.app.net.model.backend

import com.google.gson.annotations.SerializedName

data class BackendStoreMeta(@SerializedName("store") val store: BackendStore?) {
    data class BackendStore(
            @SerializedName("storeId") val storeId: String?,
            @SerializedName("storeName") val storeName: String?,
            @SerializedName("clickAndCollect") val clickAndCollect: BackendStoreClickAndCollect?
    ) {
        /**
         * The three flags are non-null, but both the outer store and clickAndCollect can be null,
         * so reaching a flag needs a null check at each level.
         */
        data class BackendStoreClickAndCollect(
                @SerializedName("sameDay") val sameDay: Boolean,
                @SerializedName("nextDay") val nextDay: Boolean,
                @SerializedName("trainingReadyStore") val trainingReadyStore: Boolean
        )
    }
}
