/*
 * Adapts range checking to the ConstraintValidator contract. It reads the question's stored answer
 * as a Double and delegates the bound check to RangeValidationHelper, returning that helper's
 * violation or null.
 */
package com.brabelia.mobilesdk.surveyengine.validators

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.ValidationDirection
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.ConstraintInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.RangeConstraintInfo

internal class RangeValidator : ConstraintValidator(RangeConstraintInfo::class.java) {
    override val mode: ValidationDirection
        get() = ValidationDirection.FORWARD_AND_BACKWARD

    override fun createError(engineContext: EngineSession, info: ConstraintInfo, item: DefaultQuestionItem): ConstraintViolation? {
        // The cast throws ClassCastException for anything other than a RangeConstraintInfo, the
        // class passed to the superclass constructor.
        val typedInfo = info as RangeConstraintInfo
        val value: Double? = engineContext.storeManager.getValue(Double::class.java, item.rootDeclarator, ArrayList())

        return RangeValidationHelper.checkRange(engineContext, typedInfo, value)
    }
}
