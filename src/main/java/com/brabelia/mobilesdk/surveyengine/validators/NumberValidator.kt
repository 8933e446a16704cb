/*
 * Checks the text stored on a question's root declarator with NumberChecks. ALWAYS mode means the
 * check runs whether or not the session is finished, and even when the question is mask-hidden.
 */
package com.brabelia.mobilesdk.surveyengine.validators

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.ValidationDirection
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.ConstraintInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.NumberConstraintInfo

/**
 * Validates numeric values.
 */
internal class NumberValidator : ConstraintValidator(NumberConstraintInfo::class.java) {
    override val mode: ValidationDirection = ValidationDirection.ALWAYS

    override fun createError(engineContext: EngineSession, constraint: ConstraintInfo, questionItem: DefaultQuestionItem): ConstraintViolation? {
        // The root value is read as a String; a null value is passed on and classifyNumber treats
        // it as valid.
        return NumberChecks.checkNumber(engineContext, constraint as NumberConstraintInfo,
            engineContext.storeManager.getValue(String::class.java, questionItem.rootDeclarator, ArrayList()) as String?, questionItem)
    }
}
