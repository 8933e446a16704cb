/*
 * Posts one byte body to an endpoint over HttpURLConnection with a 10-second connect and read
 * timeout and reports the result as a boolean: true only for a 2xx status, false for any other
 * status or for an IOException.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends one body to an SDK endpoint as a POST (a JSON batch unless told otherwise). Only a 2xx
 * answer counts as sent.
 */
internal class Uploader {
    private val logger = Logger("Uploader")

    fun upload(
        endpoint: String,
        body: ByteArray,
        contentType: String = JSON,
        headers: Map<String, String> = emptyMap(),
    ): Boolean {
        var connection: HttpURLConnection? = null
        return try {
            connection = (URL(endpoint).openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                doOutput = true
                connectTimeout = TIMEOUT_MS
                readTimeout = TIMEOUT_MS
                setRequestProperty("Content-Type", contentType)
                // These are set after Content-Type, so a Content-Type entry in headers replaces
                // the contentType argument.
                headers.forEach { (name, value) -> setRequestProperty(name, value) }
                setFixedLengthStreamingMode(body.size)
            }
            connection.outputStream.use { it.write(body) }
            val code = connection.responseCode
            logger.d("Upload to %s answered %d", endpoint, code)
            // For example, 204 gives true, while 301 or 500 give false.
            code in 200..299
        } catch (e: IOException) {
            logger.w(e, "Upload to %s failed", endpoint)
            false
        } finally {
            // Runs on success and on failure; connection stays null if opening it threw.
            connection?.disconnect()
        }
    }

    companion object {
        private const val TIMEOUT_MS = 10_000
        private const val JSON = "application/json; charset=utf-8"
        const val PROTOBUF = "application/x-protobuf"
    }
}
