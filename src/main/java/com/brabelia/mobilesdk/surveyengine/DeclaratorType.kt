package com.brabelia.mobilesdk.surveyengine

import com.google.gson.annotations.SerializedName

/**
 * Type of a declarator: simple or compound.
 * Packages hold the number; Gson reads it through the serialized names.
 */
enum class DeclaratorType(val code: Int) {
    @SerializedName("0") SIMPLE(0),
    @SerializedName("1") COMPOUND(1)
}
