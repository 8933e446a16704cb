package com.brabelia.mobilesdk.surveyengine

import com.google.gson.annotations.SerializedName

/**
 * Kind of a constraint violation reported for a question.
 * Packages hold the number; Gson reads it through the serialized names.
 */
enum class ConstraintType(val code: Int) {
    @SerializedName("0") REQUIRED(0),
    @SerializedName("1") SIZE(1),
    @SerializedName("2") XSS_SAFE(2),
    @SerializedName("3") NUMBER(3),
    @SerializedName("4") RANGE(4),
    @SerializedName("5") MULTI_SELECTED(5)
}
