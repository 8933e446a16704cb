/*
 * One localized text, keyed by a language number, made of tokens.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question

import com.google.gson.annotations.SerializedName

internal data class TextItem(
    @SerializedName("l") val lang: Int,
    @SerializedName("t") val textTokens: List<TextToken>
)
