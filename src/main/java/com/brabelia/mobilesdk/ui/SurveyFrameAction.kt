/*
 * The four actions that SurveyFrame.canPerform checks, each with its own preconditions.
 */
package com.brabelia.mobilesdk.ui

internal enum class SurveyFrameAction {
    START,
    NEXT,
    BACK,
    QUIT
}
