/*
 * Base for validators that first decide from their mode whether a constraint should be checked at
 * all, and only then delegate to createError for the real test. Subclasses supply the mode and
 * createError; validate is final, so the gating is the same for all of them.
 */
package com.brabelia.mobilesdk.surveyengine.validators

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.ValidationDirection
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.ConstraintInfo

/**
 * Base class.
 *
 * Validates constraints.
 */
internal abstract class ConstraintValidator(val type: Class<*>) : ResponseValidator {
    /**
     * Chooses the gating in validate: ALWAYS, FORWARD or any other direction.
     */
    abstract val mode: ValidationDirection

    final override fun validate(engineContext: EngineSession, constraint: ConstraintInfo, questionItem: DefaultQuestionItem): ConstraintViolation? {
        val cast: ConstraintInfo? = constraint

        if (cast != null) {
            // ALWAYS checks in every state. FORWARD checks only when the session isFinished and
            // the question is not mask-hidden. Any other mode checks unless the question is
            // mask-hidden.
            when (mode) {
                ValidationDirection.ALWAYS -> {
                }
                ValidationDirection.FORWARD -> {
                    if (!engineContext.isFinished || questionItem.isMaskHidden(engineContext)) {
                        return null
                    }
                }
                else -> {
                    if (questionItem.isMaskHidden(engineContext)) {
                        return null
                    }
                }
            }

            return createError(engineContext, cast, questionItem)
        }

        throw SdkException("Failed to cast constraint info: Type${constraint.type}, Cast=$type")
    }

    /**
     * Returns a violation or null; it is reached only after the mode gate in validate has passed.
     */
    abstract fun createError(engineContext: EngineSession, constraint: ConstraintInfo, questionItem: DefaultQuestionItem): ConstraintViolation?
}
