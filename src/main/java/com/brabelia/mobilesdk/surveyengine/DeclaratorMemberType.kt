package com.brabelia.mobilesdk.surveyengine

import com.google.gson.annotations.SerializedName

/**
 * Type of a declarator member (answer or group header); code is its "t" value.
 * Packages hold the number; Gson reads it through the serialized names.
 */
enum class DeclaratorMemberType(val code: Int) {
    @SerializedName("0") GROUP_ANSWER(0),
    @SerializedName("1") GROUP_HEADER(1)
}
