package com.brabelia.mobilesdk.ui

/**
 * A failed check of a question's answer: its kind and the message the survey package gives for it.
 */
class ValidationQuestionError internal constructor(
    internal val error: ValidationError,
    val message: String
)
