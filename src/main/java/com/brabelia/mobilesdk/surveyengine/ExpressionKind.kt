package com.brabelia.mobilesdk.surveyengine

import com.google.gson.annotations.SerializedName

/**
 * How survey script expressions evaluate: as values (EXPR) or as translated labels (XLAT).
 * Packages hold the number; Gson reads it through the serialized names.
 */
enum class ExpressionKind(val code: Int) {
    @SerializedName("0") EXPR(0),
    @SerializedName("1") XLAT(1)
}
