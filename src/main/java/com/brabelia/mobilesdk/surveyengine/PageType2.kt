package com.brabelia.mobilesdk.surveyengine

import com.google.gson.annotations.SerializedName

/**
 * Type of a page in a survey package; code is its "t" value.
 * Packages hold the number; Gson reads it through the serialized names.
 */
enum class PageType2(val code: Int) {
    @SerializedName("0") QUESTION(0),
    @SerializedName("1") SYSTEM(1)
}
