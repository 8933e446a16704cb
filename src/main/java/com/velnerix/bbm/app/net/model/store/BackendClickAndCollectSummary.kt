/*
 * Holds a click-and-collect summary that Gson maps from JSON, with each SerializedName key
 * matching its property name.
 */
package com.velnerix.bbm.app.net.model.store

import com.google.gson.annotations.SerializedName

/**
 * The type comes from BackendClickAndCollectProduct's nested ClickCollectType and is the only
 * non-nullable field.
 */
data class BackendClickAndCollectSummary(
    @SerializedName("primaryMessage")
    val primaryMessage: String?,
    @SerializedName("secondaryMessage")
    val secondaryMessage: String?,
    @SerializedName("showOpeningTimesFor")
    val showOpeningTimesFor: String?,
    @SerializedName("availability")
    val availability: String?,
    @SerializedName("clickAndCollectType")
    val clickAndCollectType: BackendClickAndCollectProduct.ClickCollectType,
    @SerializedName("fulfilmentCenterAvailability")
    val fulfilmentCenterAvailability: String?
)
