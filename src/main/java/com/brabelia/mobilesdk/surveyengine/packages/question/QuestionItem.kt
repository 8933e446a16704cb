/*
 * Base node for question items, with an id and a node type from JSON keys id and t; both are
 * lateinit.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question

import com.brabelia.mobilesdk.surveyengine.QuestionType2
import com.google.gson.annotations.SerializedName

internal open class QuestionItem {
    @SerializedName("id") lateinit var id: String
    @SerializedName("t") lateinit var nodeType: QuestionType2
}
