package com.brabelia.mobilesdk.surveyengine

import com.google.gson.annotations.SerializedName

/**
 * Type of a question item in a survey package; code is its "t" value.
 * Packages hold the number; Gson reads it through the serialized names.
 */
enum class QuestionType2(val code: Int) {
    @SerializedName("0") INFO(0),
    @SerializedName("1") LOOP(1),
    @SerializedName("2") OPEN_TEXT(2),
    @SerializedName("3") SINGLE(3),
    @SerializedName("4") MULTI(4),
    @SerializedName("5") NUMERIC(5),
    @SerializedName("6") GRID(6),
    @SerializedName("7") GRID_3D(7)
}
