/*
 * Returned by start, next, back and quit; message is empty when success is true.
 */
package com.brabelia.mobilesdk.ui

class SurveyFrameActionResult(
    val success: Boolean,
    val message: String
)
