/*
 * Runs the required check for a question. The stored answer is read as a String from the item's
 * rootDeclarator and passed, together with the item itself, to RequiredValidationHelper, which
 * needs the item's nodeType to choose its message.
 */
package com.brabelia.mobilesdk.surveyengine.validators

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.ValidationDirection
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.ConstraintInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.DefaultConstraintInfo

internal class RequiredValidator : ConstraintValidator(DefaultConstraintInfo::class.java) {
    /**
     * Unlike the range and angle-bracket validators, which report FORWARD_AND_BACKWARD, this one
     * reports only FORWARD.
     */
    override val mode: ValidationDirection
        get() = ValidationDirection.FORWARD

    override fun createError(engineContext: EngineSession, info: ConstraintInfo, item: DefaultQuestionItem): ConstraintViolation? {
        val typedInfo = info as DefaultConstraintInfo
        val value: String? = engineContext.storeManager.getValue(String::class.java, item.rootDeclarator, ArrayList())

        return RequiredValidationHelper.checkRequired(engineContext, typedInfo, value, item);
    }
}
