/*
 * One entry of the configs language list; code, label or nativeLabel throws on read if the JSON
 * never set it.
 */
package com.brabelia.mobilesdk.surveyengine.packages

import com.google.gson.annotations.SerializedName

class LanguageInfo {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("code")
    lateinit var code: String

    @SerializedName("label")
    lateinit var label: String

    @SerializedName("nativeLabel")
    lateinit var nativeLabel: String
}
