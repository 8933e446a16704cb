package com.velnerix.bbm.app.net.model.fulfilmentV2

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.backend.BackendStoreMetaV2

/**
 * Response for fulfilment methods / availability at the store
 */
data class BackendFulfilmentResultV2(
    @SerializedName("data") val data: List<FulfilmentItemV2>,

    /**
     * Store metadata.
     */
    @SerializedName("included") val included: List<BackendStoreMetaV2>,
)
