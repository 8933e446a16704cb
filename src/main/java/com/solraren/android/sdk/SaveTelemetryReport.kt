/*
 * Persists one telemetry report: it creates the telemetry directory, then writes the report's JSON
 * text as UTF-8 bytes to reportDir with false as the last write argument.
 */
package com.solraren.android.sdk

import org.json.JSONObject
import java.nio.charset.Charset

@Suppress("BlockingMethodInNonBlockingContext")
internal class SaveTelemetryReport(
    private val storage: TelemetryPaths,
    private val report: JSONObject,
) {

    suspend fun saveReport() {
        storage.fileStorageUtil.mkdirs(storage.telemetryDir)
        storage.fileStorageUtil.writeBytesToFile(
            storage.reportDir,
            report.toString().toByteArray(Charset.forName("UTF-8")),
            false,
        )
    }
}
