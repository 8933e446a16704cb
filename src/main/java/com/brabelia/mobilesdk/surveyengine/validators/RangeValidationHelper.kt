/*
 * Checks a nullable numeric answer against a RangeConstraintInfo's optional lower and upper
 * bounds, each of which can be inclusive or exclusive. A missing value or a missing bound never
 * causes a failure. A failure yields a RANGE ConstraintViolation whose message is the text looked
 * up under the range-error key.
 */
package com.brabelia.mobilesdk.surveyengine.validators

import com.brabelia.mobilesdk.surveyengine.ConstraintType
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.EngineSessionFactory
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.RangeConstraintInfo

internal object RangeValidationHelper {
    fun checkRange(engineContext: EngineSession, constraint: RangeConstraintInfo, value: Double?): ConstraintViolation? {
        // With no answer there is nothing to check, so no violation is returned.
        value ?: return null

        // An absent min leaves this false. For example, an exclusive min of 5 rejects 5.0, while
        // an inclusive min of 5 accepts it.
        val smallerThanMin = constraint.min?.let { m ->
            if (constraint.minInclusive) {
                value < m.toDouble()
            } else {
                value <= m.toDouble()
            }
        } ?: false

        val greaterThanMax = constraint.max?.let { m ->
            if (constraint.maxInclusive) {
                value > m.toDouble()
            } else {
                value >= m.toDouble()
            }
        } ?: false

        if (greaterThanMax || smallerThanMin) {
            return ConstraintViolation(
                    ConstraintType.RANGE,
                    constraint,
                    engineContext.navigationManager.let {
                        it.lookupText("WI_RANGE_ERROR_11", EngineSessionFactory.createState(it, "WI_RANGE_ERROR_11", "key").pendingStateCode)
                    }
            )
        }

        return null
    }
}
