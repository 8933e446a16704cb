package com.brabelia.mobilesdk.surveyengine

import com.google.gson.annotations.SerializedName

/**
 * Package setting for undefined precodes.
 * Packages hold the number; Gson reads it through the serialized names.
 */
enum class InvalidCodeAction(val code: Int) {
    @SerializedName("0") ABORT(0),
    @SerializedName("1") CONTINUE_WITHOUT_STORING(1)
}
