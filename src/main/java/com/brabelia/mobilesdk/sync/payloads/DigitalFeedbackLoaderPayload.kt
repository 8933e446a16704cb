/*
 * Filled only by Gson through the private setters; reading programUrl before it is set throws
 * UninitializedPropertyAccessException.
 */
package com.brabelia.mobilesdk.sync.payloads

import com.google.gson.annotations.SerializedName

class DigitalFeedbackLoaderPayload {
    @SerializedName("programUrl")
    lateinit var programUrl: String
        private set

    @SerializedName("programVersion")
    var programVersion: Long = 0L
        private set
}
