package com.brabelia.mobilesdk.surveyengine

import com.google.gson.annotations.SerializedName

/**
 * What the engine does with invalid numeric data (package setting).
 * Packages hold the number; Gson reads it through the serialized names.
 */
enum class InvalidNumericHandling(val code: Int) {
    @SerializedName("0") ABORT(0),
    @SerializedName("1") CONTINUE_WITHOUT_STORING(1)
}
