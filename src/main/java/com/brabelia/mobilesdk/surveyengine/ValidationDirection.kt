package com.brabelia.mobilesdk.surveyengine

import com.google.gson.annotations.SerializedName

/**
 * When a constraint validator runs: on forward navigation only, or always.
 * Packages hold the number; Gson reads it through the serialized names.
 */
enum class ValidationDirection(val code: Int) {
    @SerializedName("0") FORWARD(0),
    @SerializedName("1") FORWARD_AND_BACKWARD(1),
    @SerializedName("2") ALWAYS(2)
}
