package com.brabelia.mobilesdk.surveyengine.validators

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.ValidationDirection
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.ConstraintInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.DefaultConstraintInfo

/**
 * Will allow any text if not angle brackets "<", ">" are encountered.
 *
 * Will reject any text with both angle brackets: "<", ">"
 * Will allow any text with only one of angle bracket.
 */
internal class XssSafeValidator : ConstraintValidator(DefaultConstraintInfo::class.java) {
    /**
     * FORWARD_AND_BACKWARD, so text with both brackets is reported in either direction.
     */
    override val mode: ValidationDirection
        get() = ValidationDirection.FORWARD_AND_BACKWARD

    override fun createError(engineContext: EngineSession, info: ConstraintInfo, item: DefaultQuestionItem): ConstraintViolation? {
        val typedInfo = info as DefaultConstraintInfo
        // Read as String; the helper tests it with contains only.
        val value: String? = engineContext.storeManager.getValue(String::class.java, item.rootDeclarator, ArrayList())

        return XssSafeValidationHelper.checkXssSafe(engineContext, typedInfo, value)
    }


    companion object {
        /**
         * The helper takes first() and last() as the two brackets, so this list must keep "<" and
         * ">" at its ends.
         */
        val angleBrackets = listOf("<", ">")
    }
}
