/*
 * DefaultQuestionItem variant that adds a NumericAppearance read from JSON key a.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question

import com.brabelia.mobilesdk.ui.NumericAppearance
import com.google.gson.annotations.SerializedName

internal class NumericQuestionItem: DefaultQuestionItem() {
    @SerializedName("a") lateinit var appearance: NumericAppearance
}
