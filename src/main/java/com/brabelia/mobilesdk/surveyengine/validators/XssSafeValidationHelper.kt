/*
 * Flags a text answer when it contains both angle brackets taken from
 * XssSafeValidator.angleBrackets, and returns an XSS_SAFE ConstraintViolation with the looked-up
 * message.
 */
package com.brabelia.mobilesdk.surveyengine.validators

import com.brabelia.mobilesdk.surveyengine.ConstraintType
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.EngineSessionFactory
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.DefaultConstraintInfo

internal object XssSafeValidationHelper {
    fun checkXssSafe(engineContext: EngineSession, constraint: DefaultConstraintInfo, value: String?): ConstraintViolation? {
        // Both characters must appear, in any order and at any position: "a > b < c" fails, "a<b"
        // passes, and null or empty text passes.
        if (value?.contains(XssSafeValidator.angleBrackets.first()) == true
                && value.contains(XssSafeValidator.angleBrackets.last())) {
            return ConstraintViolation(
                    ConstraintType.XSS_SAFE,
                    constraint,
                    engineContext.navigationManager.let {
                        it.lookupText("WI_XSS_SAFE_ERROR_11", EngineSessionFactory.createState(it, "WI_XSS_SAFE_ERROR_11", "key").pendingStateCode)
                    }
            )
        }

        return null
    }
}
