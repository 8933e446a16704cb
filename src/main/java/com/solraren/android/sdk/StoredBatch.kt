package com.solraren.android.sdk

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.nio.ByteBuffer

/**
 * One batch as kept on disk and sent to the collector: its payload (for the analytics events a
 * JSON array of event objects, for the session replay a serialised SessionPayloadProto) and its
 * header (for the session replay the batch's JSON description, empty for the analytics events).
 * On disk (b()) the header comes first, after its length. Unreadable bytes give an empty batch.
 */
class StoredBatch(val payload: ByteArray, val header: String) {

    constructor(events: List<JSONObject>) : this(JSONArray(events).toString().toByteArray(Charsets.UTF_8), "")

    /** The payload read as analytics events; none when it is not a JSON array of objects. */
    val events: List<JSONObject>
        get() = try {
            val array = JSONArray(String(payload, Charsets.UTF_8))
            List(array.length()) { array.getJSONObject(it) }
        } catch (e: JSONException) {
            emptyList()
        }

    /** The batch as bytes: header length (4 bytes), header (UTF-8), payload. */
    fun b(): ByteArray {
        val headerBytes = header.toByteArray(Charsets.UTF_8)
        return ByteBuffer.allocate(Int.SIZE_BYTES + headerBytes.size + payload.size)
            .putInt(headerBytes.size).put(headerBytes).put(payload).array()
    }

    companion object {
        @JvmStatic
        fun fromBytes(bytes: ByteArray): StoredBatch {
            if (bytes.size < Int.SIZE_BYTES) return StoredBatch(ByteArray(0), "")
            val buffer = ByteBuffer.wrap(bytes)
            val headerSize = buffer.int
            if (headerSize < 0 || headerSize > buffer.remaining()) return StoredBatch(ByteArray(0), "")
            val header = ByteArray(headerSize).also { buffer.get(it) }
            val payload = ByteArray(buffer.remaining()).also { buffer.get(it) }
            return StoredBatch(payload, String(header, Charsets.UTF_8))
        }
    }
}
