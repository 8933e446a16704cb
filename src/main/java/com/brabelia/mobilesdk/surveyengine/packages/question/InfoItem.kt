/*
 * Information node with title, text and instruction lists and an optional mask id. isMaskHidden
 * follows the same rule as DefaultQuestionItem: with mask id 0 the node is shown, otherwise a
 * false result from runcode_<id>__() hides it.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.google.gson.annotations.SerializedName

internal class InfoItem: QuestionItem() {
    @SerializedName("title") lateinit var title: List<TextItem>
    @SerializedName("text") lateinit var text: List<TextItem>
    @SerializedName("inst") lateinit var instruction: List<TextItem>
    @SerializedName("maskId") var questionMaskId: Int = 0

    fun isMaskHidden(engineContext: EngineSession): Boolean {
        return if (questionMaskId != 0) {
            val code = "runcode_${questionMaskId}__()"
            !engineContext.pageManager.scriptExecutor.runResult<Boolean>(Boolean::class.java, code)
        } else {
            false
        }
    }
}
