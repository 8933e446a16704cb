/*
 * Decides whether a required question has been answered and, if not, picks the error text by
 * question type. An answer counts as given when its string form is non-null and non-empty. Choice
 * questions get one message key, and every other type gets the open-question key.
 */
package com.brabelia.mobilesdk.surveyengine.validators

import com.brabelia.mobilesdk.surveyengine.ConstraintType
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.EngineSessionFactory
import com.brabelia.mobilesdk.surveyengine.QuestionType2
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.DefaultConstraintInfo

internal object RequiredValidationHelper {
    fun checkRequired(engineContext: EngineSession, constraint: DefaultConstraintInfo, value: String?, questionItem: DefaultQuestionItem): ConstraintViolation? {
        // Only null or an empty string fails; a string of spaces counts as an answer.
        if (value?.isNotEmpty() == true) {
            return null
        }
        // SINGLE and MULTI share the choice message, and any other nodeType falls through to the
        // open-question message.
        return when (questionItem.nodeType) {
            QuestionType2.SINGLE, QuestionType2.MULTI ->
                ConstraintViolation(
                        ConstraintType.REQUIRED,
                        constraint,
                        engineContext.navigationManager.let {
                            it.lookupText("WI_REQUIRED_11", EngineSessionFactory.createState(it, "WI_REQUIRED_11", "key").pendingStateCode)
                        }
                )

            else ->
                ConstraintViolation(
                        ConstraintType.REQUIRED,
                        constraint,
                        engineContext.navigationManager.let {
                            it.lookupText("WI_OPEN_REQUIRED_11", EngineSessionFactory.createState(it, "WI_OPEN_REQUIRED_11", "key").pendingStateCode)
                        }
                )
        }
    }
}
