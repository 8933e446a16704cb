/*
 * Registers a validator for ScriptConstraintInfo that reports FORWARD as its direction but
 * produces no violation itself, so a script constraint can never block an answer through this
 * class.
 */
package com.brabelia.mobilesdk.surveyengine.validators

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.ValidationDirection
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.ConstraintInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.ScriptConstraintInfo

internal class ScriptValidator : ConstraintValidator(ScriptConstraintInfo::class.java) {
    override val mode: ValidationDirection
        get() = ValidationDirection.FORWARD

    override fun createError(engineContext: EngineSession, info: ConstraintInfo, item: DefaultQuestionItem): ConstraintViolation? {
        // The cast still throws ClassCastException for any other constraint type before null is
        // returned.
        val typedInfo = info as ScriptConstraintInfo
        // Script constraints are not evaluated here; they never produce an error.
        return null
    }
}
