/*
 * Gzips the event's request and response bodies; a null body stays null, and the other fields are
 * copied unchanged.
 */
package com.solraren.android.error.analysis.internal.network.processors

import com.solraren.android.common.error.analysis.NetworkEvent
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

/** Compresses the collected bodies (gzip) before they are encrypted. */
internal class NetworkEventCompressor {
    fun process(event: NetworkEvent): NetworkEvent =
        event.copy(requestBody = event.requestBody?.let(::gzip), responseBody = event.responseBody?.let(::gzip))

    private fun gzip(bytes: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        // Closing the stream through use writes the gzip trailer, so out is read only afterwards.
        GZIPOutputStream(out).use { it.write(bytes) }
        return out.toByteArray()
    }
}
