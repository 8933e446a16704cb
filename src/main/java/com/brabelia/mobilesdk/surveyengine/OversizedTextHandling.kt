package com.brabelia.mobilesdk.surveyengine

import com.google.gson.annotations.SerializedName

/**
 * What the engine does with texts longer than allowed (package setting).
 * Packages hold the number; Gson reads it through the serialized names.
 */
enum class OversizedTextHandling(val code: Int) {
    @SerializedName("0") ABORT(0),
    @SerializedName("1") CONTINUE_AND_TRUNCATE(1)
}
