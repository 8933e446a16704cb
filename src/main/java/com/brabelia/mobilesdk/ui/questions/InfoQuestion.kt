package com.brabelia.mobilesdk.ui.questions

import com.brabelia.mobilesdk.exts.resolveText
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.question.InfoItem
import com.brabelia.mobilesdk.ui.QuestionType

/**
 * Reads texts straight from the item rather than a root declarator; they are resolved once at
 * construction, and there are no answers or errors.
 */
class InfoQuestion(engineContext: EngineSession, item: InfoItem) : Question {

    override val id: String
    override val nodeType: QuestionType

    val title: QuestionText
    val text: QuestionText
    val instruction: QuestionText

    init {
        id = item.id
        nodeType = QuestionType.INFO

        val userStateCode = engineContext.pendingStateCode
        val expManager = engineContext.pageManager
        title = QuestionText(item.title.resolveText(expManager, userStateCode))
        text = QuestionText(item.text.resolveText(expManager, userStateCode))
        instruction = QuestionText(item.instruction.resolveText(expManager, userStateCode))
    }
}
