package com.brabelia.mobilesdk.surveyengine

import com.google.gson.annotations.SerializedName

/**
 * Whether a question stores its answers as given or recoded.
 * Packages hold the number; Gson reads it through the serialized names.
 */
enum class DataType(val code: Int) {
    @SerializedName("0") NORMAL(0),
    @SerializedName("1") RECODED(1)
}
