/*
 * A Gson-mapped question item that adds a single appearance, read from key "a", to
 * DefaultQuestionItem.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question

import com.brabelia.mobilesdk.ui.SingleAppearance
import com.google.gson.annotations.SerializedName

internal class SingleQuestionItem : DefaultQuestionItem() {
    @SerializedName("a") lateinit var appearance: SingleAppearance private set
}
