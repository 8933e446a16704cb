package com.brabelia.mobilesdk.surveyengine.validators

/**
 * Result of classifying a numeric answer against a number constraint.
 */
enum class NumberErrorType {
    OK,
    NOT_NUMERIC,
    PRECISION_ERROR,
    SCALE_ERROR
}
