package com.solraren.android.internal.core.telemetry.processing

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.sdk.CsConfiguration
import com.solraren.android.sdk.InsightAgent
import com.solraren.android.sdk.SaveTelemetryReport
import com.solraren.android.sdk.SdkServerUrl
import com.solraren.android.sdk.TelemetryPaths
import com.solraren.android.sdk.TelemetryReportLoader
import com.solraren.android.sdk.Uploader
import com.solraren.android.sdk.flushAndStopTelemetry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * The SDK's own telemetry: events and metrics are recorded in memory (store); when the app goes to
 * the background they are flushed (flushAndStopTelemetry): the report (the insight agents' JSON,
 * the events and the metrics) is saved to disk (SaveTelemetryReport), read back
 * (TelemetryReportLoader) and sent to the SDK server's telemetry endpoint while tracking is
 * enabled; a sent report is deleted, an unsent one stays until the next flush overwrites it.
 */
class TelemetryManager internal constructor(
    application: Application,
    private val storage: TelemetryPaths,
    private val configuration: CsConfiguration,
    private val agents: List<InsightAgent>,
    private val uploader: Uploader = Uploader(),
) {
    val store = TelemetryStore()
    val logger = Logger("TelemetryManager")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var startedActivities = 0

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedActivities++
            }

            override fun onActivityStopped(activity: Activity) {
                if (startedActivities > 0 && --startedActivities == 0) {
                    scope.launch { flushAndStopTelemetry() }
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** Starts the insight agents. */
    fun start() {
        agents.forEach { it.start() }
    }

    fun recordEvent(name: String) {
        synchronized(store) {
            store.events.add(JSONObject().put("name", name).put("timestamp", System.currentTimeMillis()))
        }
    }

    /** Adds value to the named metric. */
    fun addMetric(name: String, value: Long) {
        synchronized(store) {
            store.metrics[name] = (store.metrics[name] ?: 0L) + value
        }
    }

    /** Saves the report of what is recorded and sends it; true when it was sent. */
    suspend fun flushEvents(): Boolean {
        val report = synchronized(store) {
            val static = JSONObject()
            agents.forEach { agent ->
                val json = agent.getJson()
                json.keys().forEach { static.put(it, json.get(it)) }
            }
            JSONObject()
                .put("static", static)
                .put("events", JSONArray(store.events.toList()))
                .put("metrics", JSONObject(store.metrics.toMap()))
        }
        SaveTelemetryReport(storage, report).saveReport()
        if (!configuration.isTrackingEnabled) {
            logger.d("Tracking is off: the telemetry report is kept, not sent")
            return false
        }
        val saved = TelemetryReportLoader(storage).getReport()
        if (uploader.upload(SdkServerUrl.telemetryUrl(), saved.toString().toByteArray(Charsets.UTF_8))) {
            File(storage.reportDir).delete()
            return true
        }
        return false
    }
}
