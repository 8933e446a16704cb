package com.brabelia.mobilesdk.surveyengine

import com.google.gson.annotations.SerializedName

/**
 * Navigation buttons a page offers; code is the page's navigation code.
 * Packages hold the number; Gson reads it through the serialized names.
 */
enum class NavigationType(val code: Int) {
    @SerializedName("0") NONE(0),
    @SerializedName("1") FWD(1),
    @SerializedName("2") BI_DIR(2),
    @SerializedName("3") OK(3)
}
