package com.brabelia.mobilesdk.surveyengine

import com.google.gson.annotations.SerializedName

/**
 * Kind of argument an expression object accepts from a survey script.
 * Packages hold the number; Gson reads it through the serialized names.
 */
enum class ArgumentKind(val code: Int) {
    @SerializedName("0") BOOL(0),
    @SerializedName("1") CODED(1),
    @SerializedName("2") COMPOUND(2),
    @SerializedName("3") DATE(3),
    @SerializedName("4") DICHOTOMY(4),
    @SerializedName("5") EXTERNAL(5),
    @SerializedName("6") GEO(6),
    @SerializedName("7") NUMERIC(7),
    @SerializedName("8") OPEN(8)
}
