/*
 * Performs the sync layer's HTTP calls over HttpURLConnection and saves downloads to a temporary
 * file. download wraps downloadOnce, and sendRequest (behind delete, get, post and put) wraps
 * attemptFetch. Each wrapper makes up to three attempts, retrying only on IOException, then throws
 * SdkException for any status other than OK or NO_CONTENT. attemptFetch sends POST and PUT bodies
 * as Gson JSON and reads the reply as text. downloadOnce needs a configured CoreContext.instance
 * and deletes its temporary file on every failure path.
 */
package com.brabelia.mobilesdk.sync.request.defaults

import android.net.Uri
import com.brabelia.mobilesdk.core.CoreContext
import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.sync.request.ApiRequest
import com.brabelia.mobilesdk.sync.request.DownloadFileInfo
import com.brabelia.mobilesdk.sync.request.ResponseStatusCode
import com.brabelia.mobilesdk.utils.joinWithSpace
import com.brabelia.mobilesdk.utils.reportInfo
import java.io.DataOutputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.nio.charset.StandardCharsets
import java.util.UUID

internal class DefaultApiRequest : ApiRequest {

    override suspend fun download(
        url: String,
        headers: Map<String, String>
    ): DefaultApiResponse {
        // The -1 placeholder never reaches the status check: each loop pass either assigns a
        // response and breaks, or throws on the third failure.
        var downloadResponse = DefaultApiResponse(null, -1)

        //retry 3 times
        for (attempt in 1..3) {
            try {
                downloadResponse = downloadOnce(url, headers)
                break
            } catch (e: IOException) {
                "Failed to download. Attempt #$attempt. $e".reportInfo()
                // Only IOException is retried, so SdkException or a missing CoreContext propagates
                // at once. Three failed attempts give three reports and then one SdkException
                // wrapping the last IOException.
                if (attempt == 3) {
                    throw SdkException("Failed to download from $url", e)
                }
            }
        }

        // Error statuses are not retried. downloadOnce reads responseCode without throwing, so a
        // 404 comes straight here and fails.
        when (downloadResponse.statusCode) {
            ResponseStatusCode.OK,
            ResponseStatusCode.NO_CONTENT -> {
                //it's fine
            }
            else -> {
                throw SdkException(
                    "HTTP request failed: Code=" + downloadResponse.statusCode
                            + ", Message=" + downloadResponse.toText(
                        false
                    )
                )
            }
        }

        return downloadResponse
    }

    override suspend fun delete(url: String, headers: Map<String, String>): DefaultApiResponse {
        return sendRequest(
            method = HttpMethod.DELETE,
            url = url,
            headers = headers,
            body = null
        )
    }

    override suspend fun get(url: String, headers: Map<String, String>): DefaultApiResponse {
        return sendRequest(
            method = HttpMethod.GET,
            url = url,
            headers = headers,
            body = null
        )
    }

    override suspend fun post(
        url: String,
        headers: Map<String, String>,
        body: Any?
    ): DefaultApiResponse {
        return sendRequest(
            method = HttpMethod.POST,
            url = url,
            headers = headers,
            body = body
        )
    }

    override suspend fun put(
        url: String,
        headers: Map<String, String>,
        body: Any?
    ): DefaultApiResponse {
        return sendRequest(
            method = HttpMethod.PUT,
            url = url,
            headers = headers,
            body = body
        )
    }

    /**
     * Not suspend, so it blocks the calling thread through all three attempts.
     */
    fun sendRequest(
        method: HttpMethod,
        url: String,
        headers: Map<String, String>,
        body: Any?
    ): DefaultApiResponse {
        var response = DefaultApiResponse(null, -1)

        //retry 3 times
        for (attempt in 1..3) {
            try {
                response = this.attemptFetch(
                    method,
                    url,
                    headers,
                    body
                )
                break
            } catch (e: IOException) {
                "Failed to fetch. Attempt #$attempt. $e".reportInfo()
                if (attempt == 3) {
                    throw SdkException("Failed to fetch from $url", e)
                }
            }
        }

        when (response.statusCode) {
            ResponseStatusCode.OK,
            ResponseStatusCode.NO_CONTENT -> {
                //it's fine
            }
            else -> {
                throw SdkException(
                    "HTTP request failed: Code=" + response.statusCode
                            + ", Message=" + response.toText(
                        false
                    )
                )
            }
        }

        return response
    }

    @Throws(IOException::class)
    private fun attemptFetch(
        method: HttpMethod,
        url: String,
        headers: Map<String, String>,
        body: Any?
    ): DefaultApiResponse {
        val connection = openConnection(url, headers) as HttpURLConnection

        try {
            when (method) {
                HttpMethod.GET -> connection.requestMethod = "GET"
                HttpMethod.DELETE -> connection.requestMethod = "DELETE"
                HttpMethod.POST,
                HttpMethod.PUT -> {
                    connection.requestMethod = if (method == HttpMethod.POST) "POST" else "PUT"
                    // Android's connection takes a POST/PUT body without it; the JVM's needs it.
                    connection.doOutput = true

                    // Gson serializes a null body as the text null, so POST or PUT with no body
                    // still sends four bytes.
                    val data = GsonProvider.gson.toJson(body).toByteArray(StandardCharsets.UTF_8)

                    connection.setRequestProperty("charset", "utf-8")
                    // The length is the UTF-8 byte count, not the character count: the body "é" is
                    // three characters with quotes but four bytes.
                    connection.setRequestProperty("Content-length", data.size.toString())
                    connection.setRequestProperty("Content-Type", "application/json")

                    try {
                        val outputStream = DataOutputStream(connection.outputStream)
                        outputStream.write(data)
                        outputStream.flush()
                    } catch (e: IOException) {
                        // Rethrowing IOException unchanged lets sendRequest retry it. Any other
                        // failure becomes SdkException and ends the retries.
                        throw e
                    } catch (e: Exception) {
                        throw SdkException("Failed to push content to fetch", e)
                    }
                }

            }

            return DefaultApiResponse(
                try {
                    // On an error status, reading inputStream throws, so the text becomes null.
                    // responseCode is still read afterwards, letting sendRequest report the code.
                    connection.inputStream.bufferedReader().use { it.readText() }
                } catch (ex: Exception) {
                    null
                },
                connection.responseCode
            )
        } catch (e: IOException) {
            // Kept apart from the general catch so transport errors stay IOException and count as
            // retryable attempts.
            throw e
        } catch (e: Exception) {
            throw SdkException("Failed to fetch from $url", e)
        }
    }

    private fun downloadOnce(url: String, headers: Map<String, String>): DefaultApiResponse {
        // Without CoreContext this throws a plain Exception before any connection is opened, and
        // download does not retry it.
        val file = (CoreContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))).module.file

        val localDirUri = (CoreContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))).module.path.tempPath

        val connection = openConnection(url, headers) as HttpURLConnection

        // The file is created before connecting, so each failure path below must delete it to
        // avoid leaving random-named files in the temporary directory.
        val localStoredFile = file.createFile(localDirUri, UUID.randomUUID().toString())

        try {
            connection.doInput = true
            connection.connect()

            // Only 200 streams the body. A 204 keeps the empty file, and any other code deletes
            // it.
            if (connection.responseCode == 200) {
                val fileOutput = FileOutputStream(localStoredFile)
                try {
                    val buffer = ByteArray(1024)
                    var bufferLength: Int

                    // read returns -1 at end of stream, which ends the loop. Each chunk writes
                    // only bufferLength bytes, so a short final read adds no stale bytes.
                    while (connection.inputStream.read(buffer).also { bufferLength = it } > 0) {
                        fileOutput.write(buffer, 0, bufferLength)
                    }
                } finally {
                    fileOutput.flush()
                    fileOutput.close()

                    connection.inputStream.close()
                }
            }

            // The file is deleted, but the response below still carries its Uri. download then
            // throws on the status, so that Uri is not handed back.
            if (connection.responseCode != 200 && connection.responseCode != 204) localStoredFile.delete()

            // For attachment; filename="a.pdf"; size=3 the chain gives a.pdf. Without filename=,
            // substringAfter returns the whole header, so inline becomes inline.
            val contentDisposition = connection.getHeaderField("Content-Disposition")

            // file name from the Content-Disposition header, empty when absent
            val fileName = contentDisposition?.substringAfter("filename=")?.substringBefore(";")?.trim()?.trim('"').orEmpty()

            return DefaultApiResponse(
                null,
                connection.responseCode
            ).apply {
                downloadFileInfo = DownloadFileInfo(
                    location = Uri.fromFile(localStoredFile),
                    name = fileName
                )
            }
        } catch (e: IOException) {
            // Deleting before rethrowing means each retry starts with a fresh file.
            localStoredFile.delete()
            throw e
        } catch (e: Exception) {
            localStoredFile.delete()
            throw SdkException("Failed to download from $url", e)
        }
    }
}
