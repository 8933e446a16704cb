/*
 * Pairs a violated constraint's type code with the message that describes the violation.
 */
package com.brabelia.mobilesdk.surveyengine.managers

import com.brabelia.mobilesdk.surveyengine.ConstraintType
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.ConstraintInfo

internal class ConstraintViolation(val code: ConstraintType, constraint: ConstraintInfo, val message: String)
