package com.brabelia.mobilesdk.surveyengine

import com.google.gson.annotations.SerializedName

/**
 * Constraint kinds the survey UI shows messages for.
 * Packages hold the number; Gson reads it through the serialized names.
 */
enum class ConstraintCode(val code: Int) {
    @SerializedName("0") REQUIRED(0),
    @SerializedName("1") COUNT(1),
    @SerializedName("2") XSS_SAFE(2),
    @SerializedName("3") SIZE(3),
    @SerializedName("4") RANGE(4),
    @SerializedName("5") NUMBER(5),
    @SerializedName("6") MULTI_ITEM_SELECTED(6)
}
