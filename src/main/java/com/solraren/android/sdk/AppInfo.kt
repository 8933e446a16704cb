/*
 * Holds app, device and build-SDK values plus fixed SDK identifiers and a bucket number, and turns
 * them all into one flat JSON object through toJson.
 */
package com.solraren.android.sdk

import org.json.JSONObject

internal class AppInfo(
    val appId: String,
    val appName: String,
    val appVersion: String,
    val appBuildVersion: Long,
    val deviceOsVersion: String,
    val deviceModel: String,
    val deviceManufacturer: String,
    val minSdkVersion: Int,
    val targetSdkVersion: Int,
    val compileSdkVersion: Int,
    val bucket: Int
) {

    /**
     * Fixed for every instance; no constructor argument can change it.
     */
    val sdkVersion: String = "4.22.0"

    val sdkBuildVersion: Int = 1042100

    val deviceOsType: String = "Android"

    /**
     * Builds a new JSONObject on each call, so callers can change the result freely.
     */
    fun toJson(): JSONObject =
        JSONObject().apply {
            put("app_id", appId)
            put("app_name", appName)
            put("app_version", appVersion)
            put("app_build_version", appBuildVersion)
            put("sdk_version", sdkVersion)
            put("sdk_build_version", sdkBuildVersion)
            put("os_type", deviceOsType)
            put("os_version", deviceOsVersion)
            put("device_model", deviceModel)
            put("device_manufacturer", deviceManufacturer)
            // Keys with a "metadata." prefix are literal dotted key strings, not nested objects.
            put("metadata.android_app_min_sdk_version", minSdkVersion)
            put("metadata.android_app_target_sdk_version", targetSdkVersion)
            put("metadata.android_app_compile_sdk_version", compileSdkVersion)
            put("bucket", bucket)
        }
}
