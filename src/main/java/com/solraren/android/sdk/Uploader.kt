package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends one batch to the collection endpoint as a JSON POST. Only a 2xx answer counts as sent.
 */
internal class Uploader {
    private val logger = Logger("Uploader")

    fun upload(endpoint: String, body: ByteArray): Boolean {
        var connection: HttpURLConnection? = null
        return try {
            connection = (URL(endpoint).openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                doOutput = true
                connectTimeout = TIMEOUT_MS
                readTimeout = TIMEOUT_MS
                setRequestProperty("Content-Type", "application/json; charset=utf-8")
                setFixedLengthStreamingMode(body.size)
            }
            connection.outputStream.use { it.write(body) }
            val code = connection.responseCode
            logger.d("Upload to %s answered %d", endpoint, code)
            code in 200..299
        } catch (e: IOException) {
            logger.w(e, "Upload to %s failed", endpoint)
            false
        } finally {
            connection?.disconnect()
        }
    }

    companion object {
        private const val TIMEOUT_MS = 10_000
    }
}
