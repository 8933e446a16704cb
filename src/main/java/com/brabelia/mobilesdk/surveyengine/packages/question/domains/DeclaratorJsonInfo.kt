/*
 * Gson fills these fields by reflection despite the private setters. Integer fields keep 0 when a
 * key is missing. A lateinit list or type whose key is missing throws on first read, for example
 * when DeclaratorInfo copies it.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question.domains

import com.brabelia.mobilesdk.surveyengine.DeclaratorType
import com.brabelia.mobilesdk.surveyengine.packages.question.TextItem
import com.google.gson.annotations.SerializedName

// JSON form of a declarator, wrapped by DeclaratorInfo
internal class DeclaratorJsonInfo {
    @SerializedName("inst") lateinit var instruction: List<TextItem> private set
    @SerializedName("spec") var specifiers: Int = 0
        private set
    @SerializedName("tid") var tableId: Int = 0
        private set
    @SerializedName("text") lateinit var text: List<TextItem> private set
    @SerializedName("title") lateinit var title: List<TextItem> private set
    @SerializedName("t") lateinit var type: DeclaratorType private set
}
