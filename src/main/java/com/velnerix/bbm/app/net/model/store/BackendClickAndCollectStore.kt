/*
 * Holds three store flags; Gson maps the JSON "sameDay" and "nextDay" booleans onto the
 * is-prefixed delivery fields.
 */
package com.velnerix.bbm.app.net.model.store

import com.google.gson.annotations.SerializedName

data class BackendClickAndCollectStore(
    @SerializedName("sameDay") val isSameDayDeliveryAvailable: Boolean,
    @SerializedName("nextDay") val isNextDayDeliveryAvailable: Boolean,
    @SerializedName("trainingReadyStore") val trainingReadyStore: Boolean
)
