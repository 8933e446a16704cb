package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.common.features.logging.Logger
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Posts one serialised report (protobuf) to an endpoint; only a 2xx answer counts as sent. */
internal class NetworkDispatcher {
  private val logger = Logger("NetworkDispatcher")

  fun send(endpoint: String, body: ByteArray): Boolean {
    var connection: HttpURLConnection? = null
    return try {
      connection = (URL(endpoint).openConnection() as HttpURLConnection).apply {
        requestMethod = "POST"
        doOutput = true
        connectTimeout = TIMEOUT_MS
        readTimeout = TIMEOUT_MS
        setRequestProperty("Content-Type", "application/x-protobuf")
        setFixedLengthStreamingMode(body.size)
      }
      connection.outputStream.use { it.write(body) }
      connection.responseCode in 200..299
    } catch (e: IOException) {
      logger.w(e, "Sending to %s failed", endpoint)
      false
    } finally {
      connection?.disconnect()
    }
  }

  companion object {
    private const val TIMEOUT_MS = 10_000
  }
}
