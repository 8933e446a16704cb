/*
 * Wraps a question item the UI cannot render, keeping only its id and marking its type
 * NOT_SUPPORTED.
 */
package com.brabelia.mobilesdk.ui.questions

import com.brabelia.mobilesdk.surveyengine.packages.question.QuestionItem
import com.brabelia.mobilesdk.ui.QuestionType

internal class NotSupportedQuestion(item: QuestionItem) : Question {

    override val nodeType: QuestionType = QuestionType.NOT_SUPPORTED

    override val id: String = item.id
}
