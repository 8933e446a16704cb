package com.solraren.android.sdk

import android.app.Application
import com.solraren.android.common.utils.FileStorageUtil
import com.solraren.android.internal.core.telemetry.processing.TelemetryManager

/**
 * Starts the SDK's telemetry at the SDK's start: the static insight agent (app and device), the
 * start event and the time the start took.
 */
internal object TelemetryStarter {

    @JvmStatic
    fun start(application: Application, configuration: CsConfiguration, startMillis: Long): TelemetryManager {
        val telemetry = TelemetryManager(
            application,
            TelemetryPaths(application, FileStorageUtil()),
            configuration,
            listOf(StaticInsightAgent(DeviceInfoProvider(application), configuration.rootConfig)),
        )
        telemetry.start()
        telemetry.recordEvent("sdk_start")
        telemetry.addMetric("sdk_start_ms", startMillis)
        return telemetry
    }
}
