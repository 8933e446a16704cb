package com.brabelia.mobilesdk.surveyengine

import com.google.gson.annotations.SerializedName

/**
 * Whether a multi-item selection constraint needs at least one selection.
 * Packages hold the number; Gson reads it through the serialized names.
 */
enum class ItemRequirementType(val code: Int) {
    @SerializedName("0") NOT_REQUIRED(0),
    @SerializedName("1") REQUIRED(1)
}
