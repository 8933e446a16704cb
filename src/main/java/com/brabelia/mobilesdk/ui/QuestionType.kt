/*
 * Six question kinds, one of them NOT_SUPPORTED, with no serialization annotations.
 */
package com.brabelia.mobilesdk.ui

enum class QuestionType {
    SINGLE,
    MULTI,
    TEXT,
    NUMERIC,
    INFO,
    NOT_SUPPORTED
}
