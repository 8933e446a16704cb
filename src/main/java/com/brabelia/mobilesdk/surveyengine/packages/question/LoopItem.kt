/*
 * Loop node holding one declarator. After Gson parsing, onJsonPostProcess sets that declarator's
 * label to the item's id, and copies loopQualifiers and dataType into it only when the item is a
 * DefaultQuestionItem.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question

import com.brabelia.mobilesdk.core.framework.JsonPostProcessable
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorInfo
import com.google.gson.annotations.SerializedName

internal class LoopItem: QuestionItem(), JsonPostProcessable {
    @SerializedName("decl") lateinit var declarator: DeclaratorInfo

    /**
     * Bit test on the declarator's specifiers: for example 0x2001 gives true and 0x0001 gives
     * false.
     */
    val isDeclaratorFlagSet get(): Boolean {
        return declarator.specifiers.and(0x2000) != 0
    }

    override fun onJsonPostProcess() {
        declarator.label = this.id
        val item: QuestionItem = this
        if (item is DefaultQuestionItem) {
            with(item) {
                declarator.entries = loopQualifiers
                declarator.kind = dataType
            }
        }
    }
}
