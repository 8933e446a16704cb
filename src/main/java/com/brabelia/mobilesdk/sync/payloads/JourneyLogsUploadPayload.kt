/*
 * Journey log upload body that holds field names, sent under the key fieldsNames, plus raw
 * records, with mode always set to append.
 */
package com.brabelia.mobilesdk.sync.payloads

import com.google.gson.annotations.SerializedName

class JourneyLogsUploadPayload(
    @SerializedName("fieldsNames") private val fieldNames : List<String>,
    @SerializedName("records") private val records: ArrayList<Any>
) {
    @SerializedName("mode")
    private val mode: String = "append"
}
