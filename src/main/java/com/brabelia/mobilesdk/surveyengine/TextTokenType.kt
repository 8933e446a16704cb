package com.brabelia.mobilesdk.surveyengine

import com.google.gson.annotations.SerializedName

/**
 * Type of a text token: literal string or script to evaluate.
 * Packages hold the number; Gson reads it through the serialized names.
 */
enum class TextTokenType(val code: Int) {
    @SerializedName("0") STRING(0),
    @SerializedName("1") SCRIPT(1)
}
