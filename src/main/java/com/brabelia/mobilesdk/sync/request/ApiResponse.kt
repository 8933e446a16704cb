/*
 * Server reply that can be decoded into a typed JSON object, into text or into download file
 * details, alongside its status code.
 */
package com.brabelia.mobilesdk.sync.request

import com.brabelia.mobilesdk.core.exceptions.SdkException

interface ApiResponse {
    @Throws(SdkException::class)
    fun <T> toJson(type: Class<T>): T
    @Throws(SdkException::class)
    fun toText(catchException: Boolean): String
    @Throws(SdkException::class)
    fun toDownloadFileInfo(): DownloadFileInfo
    val statusCode: ResponseStatusCode
}
