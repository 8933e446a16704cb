package com.brabelia.mobilesdk

/**
 * The result of a survey download
 */
class SurveyDownloadResult(
    /**
     * True when the download is success otherwise is false
     */
    val result: Boolean,
    /**
     * The exception containing information when the download is failed
     */
    val exception: Exception?
)
