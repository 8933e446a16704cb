package com.brabelia.mobilesdk.surveyengine

import com.google.gson.annotations.SerializedName

/**
 * Where a loop action moves: into the next/previous iteration or out of the loop.
 * Packages hold the number; Gson reads it through the serialized names.
 */
enum class LoopDirection(val code: Int) {
    @SerializedName("0") GOING_FORWARD(0),
    @SerializedName("1") GOING_BACK(1),
    @SerializedName("2") EXIT_GOING_FORWARD(2),
    @SerializedName("3") EXIT_GOING_BACK(3)
}
