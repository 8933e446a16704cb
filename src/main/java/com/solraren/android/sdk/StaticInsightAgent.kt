/*
 * Provides a static snapshot of app and device details as JSON. start builds an AppInfo from
 * device and app metrics plus the configured bucket size, and stores its JSON once, guarded by
 * started. stop only clears the flag, so the next start discards the old JSON and rebuilds it.
 * getState reports 1 while started and 2 otherwise.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.internal.features.config.models.JsonConfig
import org.json.JSONException
import org.json.JSONObject

internal class StaticInsightAgent(
    private val deviceInfo: DeviceInfoProvider,
    private val config: JsonConfig.RootConfig?,
) : InsightAgent {
    private var json = JSONObject()

    val logger = Logger("StaticInsightAgent")

    override fun getJson() = json

    internal var started: Boolean = false

    override fun getState() = if (started) 1 else 2

    override fun release() {
    }

    override fun reset() {
        json = JSONObject()
    }

    override fun start() {
        try {
            // reset runs first, so if building the JSON throws a JSONException the agent keeps an
            // empty object and started stays false, letting a later start retry.
            if (!started) {
                reset()
                val appMetrics = deviceInfo.appMetrics()
                // bucket falls back to -1 when the config or any level down to bucketSize is null.
                val appInfo = AppInfo(
                    appId = appMetrics.appId(),
                    appName = appMetrics.appName(),
                    appVersion = appMetrics.appVersion(),
                    appBuildVersion = appMetrics.appBuildVersion(),
                    deviceOsVersion = deviceInfo.getDeviceOs(),
                    deviceModel = deviceInfo.getDeviceModel(),
                    deviceManufacturer = deviceInfo.getDeviceManufacturer(),
                    minSdkVersion = appMetrics.minSdkVersion(),
                    targetSdkVersion = appMetrics.targetSdkVersion(),
                    compileSdkVersion = appMetrics.compileSdkVersion(),
                    bucket = config?.projectConfigurations?.projectConfig?.bucketSize ?: -1,
                )
                json = appInfo.toJson()
                started = true
            }
        } catch (e: JSONException) {
            logger.e("Failed to create json object: ${e.cause}")
        }
    }

    override fun stop() {
        started = false
    }
}
