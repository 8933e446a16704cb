/*
 * Checks a numeric answer against the constraint's precision and scale and maps each failure to a
 * localized violation message. classifyNumber counts the digits. checkNumber turns the result into
 * a ConstraintViolation or null, using a state created per message key to get the code passed to
 * lookupText. Precision limits integer plus fraction digits; scale limits fraction digits alone.
 */
package com.brabelia.mobilesdk.surveyengine.validators

import com.brabelia.mobilesdk.surveyengine.ConstraintType
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.EngineSessionFactory
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.managers.TemplateRenderer
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.NumberConstraintInfo

internal object NumberChecks {
    fun checkNumber(engineContext: EngineSession, constraint: NumberConstraintInfo, value: String?, questionItem: DefaultQuestionItem): ConstraintViolation? {
        when (classifyNumber(constraint, value)) {
            NumberErrorType.PRECISION_ERROR -> {
                val e = EngineSessionFactory.createState(engineContext.navigationManager, "WI_PRECISION_ERROR_11", "key")
                val code = e.pendingStateCode
                return ConstraintViolation(
                    ConstraintType.NUMBER,
                    constraint,
                    engineContext.navigationManager
                        .lookupText("WI_PRECISION_ERROR_11", code))
            }
            NumberErrorType.SCALE_ERROR -> {
                val e = EngineSessionFactory.createState(engineContext.navigationManager, "WI_SCALE_ERROR_11", "key")
                val code = e.pendingStateCode
                return ConstraintViolation(
                    ConstraintType.NUMBER,
                    constraint,
                    engineContext.navigationManager
                        .lookupText("WI_SCALE_ERROR_11", code))
            }
            // Only the non-numeric message is templated, with NUMERIC_ERRORS set to the question
            // id; the precision and scale texts are used as looked up.
            NumberErrorType.NOT_NUMERIC -> {
                val t = TemplateRenderer(engineContext)
                t.substitutions["NUMERIC_ERRORS"] = questionItem.id
                val e = EngineSessionFactory.createState(engineContext.navigationManager, "WI_NUMERIC_ERROR_11", "key")
                val code = e.pendingStateCode
                t.source = engineContext.navigationManager
                    .lookupText("WI_NUMERIC_ERROR_11", code)
                return ConstraintViolation(
                    ConstraintType.NUMBER,
                    constraint,
                    t.render()
                )
            }
            NumberErrorType.OK -> return null
        }
    }

    fun classifyNumber(constraint: NumberConstraintInfo, value: String?): NumberErrorType {
        // A missing answer passes this check.
        if (value == null) {
            return NumberErrorType.OK
        }
        val trimmed = value.trim()
        if (trimmed.toDoubleOrNull() != null) {
            // digits allowed before the decimal point
            var integerLimit = constraint.precision
            // Example: precision 5 with scale 2 allows 3 integer digits; with scale 0 the full
            // precision is allowed.
            if (constraint.scale > 0) {
                integerLimit -= constraint.scale
            }
            var fractionDigits = 0
            val parts = trimmed.split(".")
            val integerPart = parts.firstOrNull()
            val integerDigits: Int
            if (integerPart != null) {
                var length = integerPart.length
                // The minus sign is not counted, so "-123.45" gives 3 integer digits and 2
                // fraction digits.
                if (integerPart.contains("-")) {
                    length--
                }
                integerDigits = length
            } else {
                integerDigits = 0
            }
            // Fraction digits are counted only when the text holds exactly one dot; without a dot
            // there are none.
            if (parts.lastOrNull() != null && parts.size == 2) {
                fractionDigits = parts.last().length
            }
            // Precision is tested before scale, so a value that fails both reports
            // PRECISION_ERROR. With precision 5 and scale 2, "1234.5" fails precision, "12.345"
            // fails scale and "123.45" passes.
            if (integerDigits > integerLimit) {
                return NumberErrorType.PRECISION_ERROR
            }
            if (fractionDigits > constraint.scale) {
                return NumberErrorType.SCALE_ERROR
            }
            return NumberErrorType.OK
        }
        return NumberErrorType.NOT_NUMERIC
    }
}
