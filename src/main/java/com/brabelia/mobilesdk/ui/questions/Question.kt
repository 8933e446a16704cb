/*
 * Declares what every question exposes: an id and its node type.
 */
package com.brabelia.mobilesdk.ui.questions

import com.brabelia.mobilesdk.ui.QuestionType

interface Question {
    val id: String
    val nodeType: QuestionType
}
