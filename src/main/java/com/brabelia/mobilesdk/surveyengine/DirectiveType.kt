package com.brabelia.mobilesdk.surveyengine

import com.google.gson.annotations.SerializedName

/**
 * Back-button directive of a survey state.
 * Packages hold the number; Gson reads it through the serialized names.
 */
enum class DirectiveType(val code: Int) {
    @SerializedName("0") NO_BACK_BUTTON(0),
    @SerializedName("1") ALLOW_BACK_BUTTON(1)
}
