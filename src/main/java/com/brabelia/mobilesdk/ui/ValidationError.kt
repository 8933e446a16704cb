/*
 * Fixed set of validation error kinds, visible only within this module.
 */
package com.brabelia.mobilesdk.ui

internal enum class ValidationError {
        REQUIRED, SIZE, XSS_SAFE, NUMBER, RANGE, MULTI_SELECTED
}
