/*
 * Parses the first line read from the report directory as a JSON object, and returns an empty
 * object when nothing is read.
 */
package com.solraren.android.sdk

import org.json.JSONObject

internal class TelemetryReportLoader(private val storage: TelemetryPaths) {
    suspend fun getReport(): JSONObject {
        val items = storage.fileStorageUtil.readFileContentByLine(storage.reportDir)
        return if (items.size > 0) {
            JSONObject(items[0])
        } else {
            JSONObject()
        }
    }
}
