package com.brabelia.mobilesdk.surveyengine

import com.google.gson.annotations.SerializedName

/**
 * What the engine does when a code outside the question's domain is stored.
 * Packages hold the number; Gson reads it through the serialized names.
 */
enum class UndefinedPrecodeHandling(val code: Int) {
    @SerializedName("0") STOP(0),
    @SerializedName("1") SILENTLY_REJECT_WITHOUT_STORING(1),
    @SerializedName("2") SILENTLY_ACCEPT_WITHOUT_STORING(2)
}
