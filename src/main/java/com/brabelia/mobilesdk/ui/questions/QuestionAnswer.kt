/*
 * Models one answer option that can also be a group header holding nested answers, which only
 * module code can add.
 */
package com.brabelia.mobilesdk.ui.questions

class QuestionAnswer(val code: String, val text: QuestionText, val isHeader: Boolean = false) {
    private val currentAnswers = mutableListOf<QuestionAnswer>()
    val answers: List<QuestionAnswer>
        get() = currentAnswers

    internal fun add(answer: QuestionAnswer) {
        currentAnswers.add(answer)
    }
}
