/*
 * Common contract for checking one constraint of a question. CheckAction looks validators up by
 * constraint type and records each non-null result as an error for that question.
 */
package com.brabelia.mobilesdk.surveyengine.validators

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.ConstraintInfo

internal interface ResponseValidator {
    /**
     * Return questionItem's error or null if questionItem is valid
     */
    fun validate(engineContext: EngineSession, constraint: ConstraintInfo, questionItem: DefaultQuestionItem): ConstraintViolation?
}
