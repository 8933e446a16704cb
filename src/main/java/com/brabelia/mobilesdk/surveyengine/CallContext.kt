package com.brabelia.mobilesdk.surveyengine

/**
 * The context a block is called in; CallBlockActionRunner calls every block in NORMAL context.
 */
internal enum class CallContext {
    NORMAL
}
