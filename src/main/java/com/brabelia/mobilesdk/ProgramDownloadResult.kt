package com.brabelia.mobilesdk

/**
 * The final result of a [Program] download
 */
class ProgramDownloadResult(
    /**
     * True when the download succeeded
     */
    val result: Boolean,
    /**
     * The exception when the program
     * download has failed.
     * If no error occurs,
     * exception is null
     */
    val exception: Exception?
)
