/*
 * Display-only question: it copies the item's id and fixes its type to INFO. It resolves title,
 * text and instruction once, at construction, through the session's page manager and pending state
 * code, and has no data store, answers or validation.
 */
package com.brabelia.mobilesdk.ui.questions

import com.brabelia.mobilesdk.exts.buildText
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.question.InfoItem
import com.brabelia.mobilesdk.ui.QuestionType

internal class InfoQuestion(engineContext: EngineSession, item: InfoItem) : Question {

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
        title = QuestionText(item.title.buildText(expManager, userStateCode))
        text = QuestionText(item.text.buildText(expManager, userStateCode))
        instruction = QuestionText(item.instruction.buildText(expManager, userStateCode))
    }
}
