/*
 * Builds two path strings, filesDir/cs/telemetry and a report folder under it. No directories are
 * created here.
 */
package com.solraren.android.sdk

import android.content.Context
import com.solraren.android.common.utils.FileStorageUtil
import java.io.File

internal class TelemetryPaths(applicationContext: Context, val fileStorageUtil: FileStorageUtil) {
    val telemetryDir: String =
        applicationContext.filesDir.absolutePath + File.separator + "cs" + File.separator + "telemetry"
    val reportDir: String = telemetryDir + File.separator + "report"
}
