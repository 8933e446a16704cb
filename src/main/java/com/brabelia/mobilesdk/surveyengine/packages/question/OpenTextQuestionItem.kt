/*
 * DefaultQuestionItem variant with an OpenTextAppearance from key a, plus private input-box width
 * and row values from keys width and row, each 0 when absent.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question

import com.brabelia.mobilesdk.ui.OpenTextAppearance
import com.google.gson.annotations.SerializedName

internal class OpenTextQuestionItem: DefaultQuestionItem() {
    @SerializedName("a") lateinit var appearance: OpenTextAppearance
    @SerializedName("width") private var inputBoxWidth: Long = 0
    @SerializedName("row") private var inputBoxRow: Long = 0
}
