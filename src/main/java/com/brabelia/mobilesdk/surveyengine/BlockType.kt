package com.brabelia.mobilesdk.surveyengine

import com.google.gson.annotations.SerializedName

/**
 * Start or end of a called block.
 * Packages hold the number; Gson reads it through the serialized names.
 */
enum class BlockType(val code: Int) {
    @SerializedName("0") START(0),
    @SerializedName("1") END(1)
}
