/*
 * Wraps a raw HTTP result, an optional body text and a numeric status code, as an ApiResponse,
 * mapping the code to ResponseStatusCode and parsing the text to JSON objects through the shared
 * Gson instance.
 */
package com.brabelia.mobilesdk.sync.request.defaults

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.sync.request.ApiResponse
import com.brabelia.mobilesdk.sync.request.DownloadFileInfo
import com.brabelia.mobilesdk.sync.request.ResponseStatusCode

internal class DefaultApiResponse(private val text: String?, private val code: Int) :
    ApiResponse {

    /**
     * Set from outside after construction for download responses; it stays null for plain
     * requests.
     */
    var downloadFileInfo: DownloadFileInfo? = null

    override val statusCode: ResponseStatusCode get() {
        // Looked up on every read; codes missing from valuesByCode map to UNKNOWN.
        return ResponseStatusCode.valuesByCode[code] ?: ResponseStatusCode.UNKNOWN
    }

    override fun <T> toJson(type: Class<T>): T {
        // Text is required here, so a null body throws SdkException before Gson is reached.
        return GsonProvider.gson.fromJson(toText(true), type)
    }

    override fun toDownloadFileInfo(): DownloadFileInfo {
        // Throws SdkException when no file info was ever assigned.
        if (downloadFileInfo == null) throw SdkException("Downloaded file is not exist.")
        return downloadFileInfo!!
    }

    override fun toText(required: Boolean): String {
        if (text != null) return text
        // A null body throws SdkException only when required is true; otherwise it is returned as
        // an empty string.
        if (required == true) throw SdkException("Response data is empty. Failed to parse to text")
        return ""
    }
}
