/*
 * Texts that SurveyFrame.canPerform puts into a failed SurveyFrameActionResult when the frame's
 * current state forbids the requested action.
 */
package com.brabelia.mobilesdk.ui

internal enum class ErrorMessage(val message: String) {
    NOT_LOADED("SurveyFrame has not loaded yet."),
    NOT_STARTED("SurveyFrame has not started yet."),
    ALREADY_STARTED("SurveyFrame has already started."),
    ENDED("SurveyFrame has already ended. Please start a new instance of SurveyFrame."),
    BACK_FAILED("SurveyFrame has failed to move previous page. 'Back' operation is not allowed on current page."),
    NEXT_FAILED("SurveyFrame has failed to move next page. 'Next' operation is not allowed on current page."),
}
