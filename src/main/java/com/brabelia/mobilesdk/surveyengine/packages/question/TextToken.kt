/*
 * One text fragment: a string value and a TextTokenType that tells how to read it.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question

import com.brabelia.mobilesdk.surveyengine.TextTokenType
import com.google.gson.annotations.SerializedName

internal data class TextToken(
    @SerializedName("v") val value: String,
    @SerializedName("t") val type: TextTokenType
)
