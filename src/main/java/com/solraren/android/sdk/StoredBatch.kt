package com.solraren.android.sdk

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * One batch of serialised events as kept on disk and sent to the collector: a JSON array of event
 * objects. Unreadable bytes give an empty batch.
 */
class StoredBatch(val events: List<JSONObject>) {

    /** The batch as bytes (UTF-8 JSON array). */
    fun b(): ByteArray = JSONArray(events).toString().toByteArray(Charsets.UTF_8)

    companion object {
        @JvmStatic
        fun fromBytes(bytes: ByteArray): StoredBatch =
            try {
                val array = JSONArray(String(bytes, Charsets.UTF_8))
                StoredBatch(List(array.length()) { array.getJSONObject(it) })
            } catch (e: JSONException) {
                StoredBatch(emptyList())
            }
    }
}
