/*
 * Pairs a code string with an inputSource string, both keyed for Gson through @SerializedName.
 */
package com.velnerix.bbm.app.net.model.basket.ecrebo

import com.google.gson.annotations.SerializedName

data class EcreboValidationCode(
    @SerializedName("code")
    val code: String,
    @SerializedName("inputSource")
    val inputSource: String
)
