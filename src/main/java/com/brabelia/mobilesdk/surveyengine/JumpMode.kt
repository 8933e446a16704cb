package com.brabelia.mobilesdk.surveyengine

/**
 * How a jump reached the current state; value is the state code kept in the session.
 */
enum class JumpMode(val value: Int) {
    UNKOWN(-1)
}
