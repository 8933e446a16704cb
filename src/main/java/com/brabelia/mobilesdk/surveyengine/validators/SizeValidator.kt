/*
 * Reads a question's stored answer as a String and delegates the length check to
 * SizeValidationHelper. It reports ALWAYS as its ValidationDirection, unlike the other validators
 * here, which use FORWARD or FORWARD_AND_BACKWARD.
 */
package com.brabelia.mobilesdk.surveyengine.validators

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.ValidationDirection
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.ConstraintInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.SizeConstraintInfo

internal class SizeValidator : ConstraintValidator(SizeConstraintInfo::class.java) {
    override val mode: ValidationDirection
        get() = ValidationDirection.ALWAYS

    override fun createError(engineContext: EngineSession, info: ConstraintInfo, item: DefaultQuestionItem): ConstraintViolation? {
        val typedInfo = info as SizeConstraintInfo
        // A fresh empty ArrayList is passed on each call, as in the other validators, so no list
        // is shared between reads.
        val value: String? = engineContext.storeManager.getValue(String::class.java, item.rootDeclarator, ArrayList())

        return SizeValidationHelper.checkSize(engineContext, typedInfo, value)
    }
}
